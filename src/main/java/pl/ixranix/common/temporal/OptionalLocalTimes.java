package pl.ixranix.common.temporal;

import java.time.LocalTime;
import java.util.Optional;

import javax.annotation.Nullable;

public final class OptionalLocalTimes {

    private OptionalLocalTimes() { }

    /**
     * Attempts to parse zoneless, offsetless, time {@code text} using ISO time rules,
     * returning the equivalent {@link LocalTime} representation if parsing is successful,
     * otherwise returns empty.
     *
     * @param text Text representation of the time
     */
    public static Optional<LocalTime> tryParse(@Nullable String text) {
        // Expects HH:mm with optional seconds and fraction; hour 24 or a trailing offset gives
        // empty.
        return TemporalAccessorParser.tryParse(text, LocalTime::parse);
    }
}
