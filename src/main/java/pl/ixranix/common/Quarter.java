/*
 * Represents a calendar quarter as one int that counts quarters from year 0, so ordering,
 * equality, hashing and stepping all work on that number. The factories (of, containing, parse)
 * check the year and quarter number and then build the index. plus and minus shift the index, and
 * the private constructor checks its range again. The getters decode the year, number, months and
 * boundary days from the index.
 */
package pl.ixranix.common;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.base.Objects;
import com.google.common.math.IntMath;

import java.util.regex.Pattern;

import org.joda.time.LocalDate;

public class Quarter implements Comparable<Quarter> {

    private static final Pattern p = Pattern.compile("[0-9]{4}Q[1-4]");

    public static final int Q1 = 1;

    public static final int Q2 = 2;

    public static final int Q3 = 3;

    public static final int Q4 = 4;

    /**
     * qmin is the index of year 1 Q1 (1*4+0), and qmax is the index of year 100000000 Q1, so every
     * quarter of years 1 to 99999999 fits.
     */
    private static final int qmin = 4;

    private static final int qmax = 400000000;

    // Quarter index counted from year 0: year * 4 + (number - 1)
    private final int q;

    private Quarter(int q) {
        checkArgument(q >= qmin);
        checkArgument(q < qmax);
        this.q = q;
    }

    public static Quarter of(int year, int number) {
        checkArgument(number >= Q1);
        checkArgument(number <= Q4);
        checkArgument(year >= 1);
        checkArgument(year < 100000000);
        // For example, 2013 Q3 becomes 2013*4+2 = 8054.
        return new Quarter(year * 4 + number - 1);
    }

    public static Quarter containing(LocalDate date) {
        checkNotNull(date);
        // Month 8 gives (8+2)/3 = 3, months 1 to 3 give 1, and months 10 to 12 give 4.
        return of(date.getYear(), (date.getMonthOfYear() + 2) / 3);
    }

    public Quarter plus(int n) {
        // checkedAdd throws ArithmeticException on int overflow, while a sum that fits in an int
        // but lies outside qmin..qmax fails the constructor checks.
        return new Quarter(IntMath.checkedAdd(q, n));
    }

    public Quarter minus(int n) {
        return new Quarter(IntMath.checkedSubtract(q, n));
    }

    public Quarter next() {
        return plus(1);
    }

    public Quarter previous() {
        return minus(1);
    }

    public int getYear() {
        return q / 4;
    }

    public int getNumber() {
        // Decoding 8054 gives 8054/4 = 2013 and 8054%4+1 = 3.
        return q % 4 + 1;
    }

    public int getFirstMonth() {
        return getNumber() * 3 - 2;
    }

    public int getLastMonth() {
        // For Q3, getFirstMonth is 7 and getLastMonth is 9.
        return getNumber() * 3 - 0;
    }

    public LocalDate getFirstDay() {
        return new LocalDate(getYear(), getFirstMonth(), 1).dayOfMonth().withMinimumValue();
    }

    public LocalDate getLastDay() {
        return new LocalDate(getYear(), getLastMonth(), 1).dayOfMonth().withMaximumValue();
    }

    public static Quarter parse(String text) {
        checkArgument(p.matcher(text).matches());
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
        return Integer.compare(this.q, o.q);
    }

    @Override
    public boolean equals(Object o) {
        // null is not an instance, so equals(null) is false, and equals agrees with hashCode
        // because both use only q.
        if (o instanceof Quarter && this.compareTo((Quarter)o) == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // parse accepts exactly four year digits, so a year above 9999 prints in a form that parse
        // rejects.
        return String.format("%04dQ%d", getYear(), getNumber());
    }

}
