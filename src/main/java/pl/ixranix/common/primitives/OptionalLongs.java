package pl.ixranix.common.primitives;

import java.util.OptionalLong;

import javax.annotation.Nullable;

public final class OptionalLongs {

    private OptionalLongs() { }

    /**
     * Returns an representation of the decimal {@code string} as a {@code long} if it
     * can be parsed as such, otherwise returns empty.
     *
     * @param string Decimal representation of the value
     */
    public static OptionalLong tryParse(@Nullable String string) {
        // A leading + or - is allowed; an "L" suffix or whitespace is not.
        return tryParse(string, 10);
    }

    /**
     * Returns an representation of {@code string} as a {@code long} represented as
     * a sequence of digits in the specified {@code radix}, if the parsed value can be
     * parsed as such, otherwise returns empty.
     *
     * @param string Specified representation of the value
     * @param radix Radix of digits used to represented the value
     */
    public static OptionalLong tryParse(@Nullable String string, int radix) {
        if (string == null) {
            return OptionalLong.empty();
        }
        try {
            // Values outside the long range, such as "9223372036854775808", give empty instead of
            // wrapping. A radix outside 2 to 36 also gives empty instead of throwing.
            long value = Long.parseLong(string, radix);
            return OptionalLong.of(value);
        } catch (NumberFormatException ignore) {
            return OptionalLong.empty();
        }
    }
}
