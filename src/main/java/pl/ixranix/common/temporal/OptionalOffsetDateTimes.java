package pl.ixranix.common.temporal;

import java.time.OffsetDateTime;
import java.util.Optional;

import javax.annotation.Nullable;

public final class OptionalOffsetDateTimes {

    private OptionalOffsetDateTimes() { }

    /**
     * Attempts to parse zoneless date and time with offset {@code text} using ISO date, time and
     * offset rules, returning the equivalent {@link OffsetDateTime} representation
     * if parsing is successful, otherwise returns empty.
     *
     * @param text Text representation of the date and time with offset
     */
    public static Optional<OffsetDateTime> tryParse(@Nullable String text) {
        // Requires an offset such as +01:00 or Z after the time; text without one, or with a
        // bracketed region, gives empty.
        return TemporalAccessorParser.tryParse(text, OffsetDateTime::parse);
    }
}
