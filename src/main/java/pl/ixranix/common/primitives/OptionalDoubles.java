package pl.ixranix.common.primitives;

import java.util.OptionalDouble;

import javax.annotation.Nullable;

public final class OptionalDoubles {

    private OptionalDoubles() { }

    /**
     * Returns an representation of the decimal {@code string} as a {@code double} if it
     * can be parsed as such, otherwise returns empty.
     *
     * @param string Decimal representation of the value
     */
    public static OptionalDouble tryParse(@Nullable String string) {
        if (string == null) {
            return OptionalDouble.empty();
        }
        try {
            // Surrounding whitespace is trimmed, and "NaN", "Infinity" and suffixes such as "2f"
            // parse successfully.
            double value = Double.parseDouble(string);
            return OptionalDouble.of(value);
        } catch (NumberFormatException ignore) {
            return OptionalDouble.empty();
        }
    }

    /**
     * Analogous to {@link OptionalDoubles#tryParse(String)} but requires parsed value to be finite.
     *
     * @param string Decimal representation of the value
     */
    public static OptionalDouble tryParseFinite(@Nullable String string) {
        if (string == null) {
            return OptionalDouble.empty();
        }
        try {
            double value = Double.parseDouble(string);
            // NaN and both infinities are refused, including text like "1e400" that parses to
            // infinity instead of failing.
            return Double.isFinite(value) ?
                    OptionalDouble.of(value) :
                    OptionalDouble.empty();
        } catch (NumberFormatException ignore) {
            return OptionalDouble.empty();
        }
    }
}
