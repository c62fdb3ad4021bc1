package pl.ixranix.common.temporal;

import java.time.Year;
import java.util.Optional;

import javax.annotation.Nullable;

public final class OptionalYears {

    private OptionalYears() { }

    /**
     * Attempts to parse zoneless, offsetless, year {@code text} using ISO year rules, returning
     * the equivalent {@link Year} representation if parsing is successful, otherwise returns empty.
     *
     * @param text Text representation of the year
     */
    public static Optional<Year> tryParse(@Nullable String text) {
        // Only a year number is read; trailing text such as a month part gives empty.
        return TemporalAccessorParser.tryParse(text, Year::parse);
    }
}
