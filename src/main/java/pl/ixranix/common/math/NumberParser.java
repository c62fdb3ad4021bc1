package pl.ixranix.common.math;

import java.util.Optional;
import java.util.function.Function;

final class NumberParser {

    private NumberParser() { }

    /**
     * Attempts to parse {@code text} using {@code parse}. The function is expected to throw
     * {@link NumberFormatException} if the text does not represent a valid value.
     *
     * @param text Text representation of a value to be parsed
     * @param parse A function parsing supplied text
     * @return parsed value or empty value if the text cannot be parsed
     */
    static <V extends Number> Optional<V> tryParse(String text, Function<? super String, ? extends V> parse) {
        // Checked first so parse never receives null, and null input gives empty instead of an
        // exception.
        if (text == null) {
            return Optional.empty();
        }
        try {
            V number = parse.apply(text);
            return Optional.of(number);
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }
}
