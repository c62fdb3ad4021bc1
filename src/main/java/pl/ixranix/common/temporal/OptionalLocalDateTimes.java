package pl.ixranix.common.temporal;

import java.time.LocalDateTime;
import java.util.Optional;

import javax.annotation.Nullable;

public final class OptionalLocalDateTimes {

    private OptionalLocalDateTimes() { }

    /**
     * Attempts to parse zoneless, offsetless, date and time {@code text} using ISO date
     * and time rules, returning the equivalent {@link LocalDateTime} representation if
     * parsing is successful, otherwise returns empty.
     *
     * @param text Text representation of the date and time
     */
    public static Optional<LocalDateTime> tryParse(@Nullable String text) {
        // Expects date, "T", then time with optional seconds and fraction; a trailing offset or
        // zone gives empty.
        return TemporalAccessorParser.tryParse(text, LocalDateTime::parse);
    }
}
