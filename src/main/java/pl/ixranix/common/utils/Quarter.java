/*
 * Represents a calendar quarter as a single int q = year*4 + (number-1), so ordering, equality,
 * hashing and stepping are plain int operations. Instances come from of, containing or parse. They
 * convert back to year, quarter number, first and last month, first and last Joda day, and the
 * text form YYYYQn.
 */
package pl.ixranix.common.utils;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.util.regex.Pattern;

import org.joda.time.LocalDate;

public class Quarter implements Comparable<Quarter> {

    private final static Pattern pattern = Pattern.compile("[0-9]{4}Q[1-4]");

    public static final int Q1 = 1;
    public static final int Q2 = 2;
    public static final int Q3 = 3;
    public static final int Q4 = 4;

    /**
     * qmin is year 1 Q1; qmax keeps year*4 + 3 below the int limit and caps years below 100000000.
     */
    private final static int qmin = 4;
    private final static int qmax = 400000000;

    private final int q;

    /**
     * Every construction path ends here, so plus or minus stepping before year 1 Q1 throws
     * IllegalArgumentException.
     */
    private Quarter(int q) {
        Preconditions.checkArgument(q >= qmin);
        Preconditions.checkArgument(q < qmax);
        this.q = q;
    }

    public static Quarter of(int year, int number) {
        Preconditions.checkArgument(number >= Q1);
        Preconditions.checkArgument(number <= Q4);
        Preconditions.checkArgument(year >= 1);
        Preconditions.checkArgument(year < qmax / 4);
        // For example, year 5 Q3 gives 5*4 + 3 - 1 = 22.
        return new Quarter(year * 4 + number - 1);
    }

    public static Quarter containing(LocalDate date) {
        Preconditions.checkNotNull(date);
        // Maps months 1-3 to 1, 4-6 to 2 and so on; May gives (5+2)/3 = 2.
        return of(date.getYear(), ((date.getMonthOfYear() + 2) / 3));
    }

    public Quarter plus(int n) {
        // Int overflow throws ArithmeticException here, before the range check in the constructor.
        int sum = IntMath.checkedAdd(q, n);
        return new Quarter(sum);
    }

    public Quarter minus(int n) {
        int difference = IntMath.checkedSubtract(q, n);
        return new Quarter(difference);
    }

    public Quarter next() {
        return plus(1);
    }

    public Quarter previous() {
        return minus(1);
    }

    public int getYear() {
        // Inverts the encoding: q 22 gives year 22/4 = 5 and number 22%4 + 1 = 3.
        return (q / 4);
    }

    public int getNumber() {
        return (q % 4) + 1;
    }

    public int getFirstMonth() {
        return (getNumber() * 3) - 2;
    }

    public int getLastMonth() {
        return (getNumber() * 3) - 0;
    }

    public LocalDate getFirstDay() {
        return new LocalDate(getYear(), getFirstMonth(), 1).dayOfMonth().withMinimumValue();
    }

    public LocalDate getLastDay() {
        // withMaximumValue picks the real length of the last month, for example 30 for June and 31
        // for December.
        return new LocalDate(getYear(), getLastMonth(), 1).dayOfMonth().withMaximumValue();
    }

    public static Quarter parse(String text) {
        Preconditions.checkArgument(pattern.matcher(text).matches());
        // The pattern guarantees exactly one Q with four digits before it, so parts has two
        // entries; "0000Q1" still fails year >= 1 in of.
        String[] parts = text.split("Q");
        int year = Integer.parseInt(parts[0]);
        int number = Integer.parseInt(parts[1]);
        return of(year, number);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(q);
    }

    @Override
    public int compareTo(Quarter o) {
        return Integer.compare(q, o.q);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Quarter) {
            return compareTo((Quarter) o) == 0;
        }
        return false;
    }

    @Override
    public String toString() {
        // Pads the year to four digits, so text from years 1 to 9999 matches the parse pattern
        // again.
        return String.format("%04dQ%d", getYear(), getNumber());
    }
}
