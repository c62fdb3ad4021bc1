package pl.ixranix.common.temporal;

import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;
import java.util.Optional;
import java.util.function.Function;

final class TemporalAccessorParser {

    private TemporalAccessorParser() { }

    /**
     * Attempts to parse {@code text} using {@code parse}. The function is expected to throw
     * {@link DateTimeParseException} if the text cannot be parsed.
     *
     * @param text Text representation of a value to be parsed
     * @param parse A function parsing supplied text
     * @return parsed value or empty value if the text cannot be parsed
     */
    static <V extends TemporalAccessor> Optional<V> tryParse(String text, Function<? super String, ? extends V> parse) {
        // Checked first so parse never receives null; java.time parse methods reject null with
        // NullPointerException, which the catch would not cover.
        if (text == null) {
            return Optional.empty();
        }
        try {
            V value = parse.apply(text);
            return Optional.of(value);
        } catch (DateTimeParseException e) {
            return Optional.empty();
        }
    }
}
