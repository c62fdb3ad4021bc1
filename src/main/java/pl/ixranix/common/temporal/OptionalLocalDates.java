package pl.ixranix.common.temporal;

import java.time.LocalDate;
import java.util.Optional;

import javax.annotation.Nullable;

public final class OptionalLocalDates {

    private OptionalLocalDates() { }

    /**
     * Attempts to parse zoneless, offsetless, date {@code text} using ISO date rules,
     * returning the equivalent {@link LocalDate} representation if parsing is successful,
     * otherwise returns empty.
     *
     * @param text Text representation of the date
     */
    public static Optional<LocalDate> tryParse(@Nullable String text) {
        // Expects yyyy-MM-dd and resolves strictly, so a day the month lacks gives empty, not a
        // clamped date.
        return TemporalAccessorParser.tryParse(text, LocalDate::parse);
    }
}
