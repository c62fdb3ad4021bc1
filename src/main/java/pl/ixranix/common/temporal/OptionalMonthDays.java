package pl.ixranix.common.temporal;

import java.time.MonthDay;
import java.util.Optional;

import javax.annotation.Nullable;

public final class OptionalMonthDays {

    private OptionalMonthDays() { }

    /**
     * Attempts to parse zoneless, offsetless, month and day {@code text} using ISO month-of-year
     * and day-of-month rules, returning the equivalent {@link MonthDay} representation if parsing
     * is successful, otherwise returns empty.
     *
     * @param text Text representation of the month and day
     */
    public static Optional<MonthDay> tryParse(@Nullable String text) {
        // Expects the --MM-dd form with leading dashes; February 29 is accepted because no year is
        // involved.
        return TemporalAccessorParser.tryParse(text, MonthDay::parse);
    }
}
