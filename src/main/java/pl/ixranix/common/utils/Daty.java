package pl.ixranix.common.utils;

import org.joda.time.LocalDate;

public class Daty {

    // Quarter number 1..4 for the given date.
    public static int numerKwartalu(LocalDate d) {
        return (d.getMonthOfYear() + 2) / 3;
    }

    // First day of the quarter: step back to the quarter's first month.
    public static LocalDate poczatekKwartalu(LocalDate d) {
        // May gives (5+2)%3=1, stepping back to April, then day 1.
        return d.minusMonths(((d.getMonthOfYear() + 2) % 3)).dayOfMonth().withMinimumValue();
    }

    // Last day of the quarter: step forward to the quarter's last month.
    public static LocalDate koniecKwartalu(LocalDate d) {
        // May gives (12-5)%3=1, stepping forward to June, then its last day.
        return d.plusMonths((12 - d.getMonthOfYear()) % 3).dayOfMonth().withMaximumValue();
    }
}
