package pl.ixranix.common.temporal;

import java.time.OffsetTime;
import java.util.Optional;

import javax.annotation.Nullable;

public final class OptionalOffsetTimes {

    private OptionalOffsetTimes() { }

    /**
     * Attempts to parse zoneless time with offset {@code text} using ISO time and offset rules,
     * returning the equivalent {@link OffsetTime} representation if parsing is successful,
     * otherwise returns empty.
     *
     * @param text Text representation of the time with offset
     */
    public static Optional<OffsetTime> tryParse(@Nullable String text) {
        // Requires an offset such as +01:00 or Z after the time; a bare local time gives empty.
        return TemporalAccessorParser.tryParse(text, OffsetTime::parse);
    }
}
