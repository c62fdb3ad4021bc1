package pl.ixranix.common.temporal;

import java.time.YearMonth;
import java.util.Optional;

import javax.annotation.Nullable;

public final class OptionalYearMonths {

    private OptionalYearMonths() { }

    /**
     * Attempts to parse zoneless, offsetless, year and month {@code text} using ISO year
     * and month-of-year rules, returning the equivalent {@link YearMonth} representation
     * if parsing is successful, otherwise returns empty.
     *
     * @param text Text representation of the year and month
     */
    public static Optional<YearMonth> tryParse(@Nullable String text) {
        // Expects yyyy-MM; a month outside 1 to 12 or any trailing day part gives empty.
        return TemporalAccessorParser.tryParse(text, YearMonth::parse);
    }
}
