package pl.ixranix.common.primitives;

import java.util.OptionalInt;

import javax.annotation.Nullable;

public final class OptionalInts {

    private OptionalInts() { }

    /**
     * Returns an representation of the decimal {@code string} as an {@code int} if it
     * can be parsed as such, otherwise returns empty.
     *
     * @param string Decimal representation of the value
     */
    public static OptionalInt tryParse(@Nullable String string) {
        // A leading + or - is allowed, whitespace is not.
        return tryParse(string, 10);
    }

    /**
     * Returns an representation of {@code string} as an {@code int} represented as
     * a sequence of digits in the specified {@code radix}, if the parsed value can be
     * parsed as such, otherwise returns empty.
     *
     * @param string Specified representation of the value
     * @param radix Radix of digits used to represented the value
     */
    public static OptionalInt tryParse(@Nullable String string, int radix) {
        if (string == null) {
            return OptionalInt.empty();
        }
        try {
            // Values outside the int range, such as "2147483648", give empty instead of wrapping.
            // A radix outside 2 to 36 also gives empty instead of throwing.
            int value = Integer.parseInt(string, radix);
            return OptionalInt.of(value);
        } catch (NumberFormatException ignore) {
            return OptionalInt.empty();
        }
    }
}
