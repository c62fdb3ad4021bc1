package pl.ixranix.common.math;

import java.math.BigInteger;
import java.util.Optional;

import javax.annotation.Nullable;

public final class OptionalBigIntegers {

    private OptionalBigIntegers() { }

    /**
     * Returns an representation of the decimal {@code string} as a {@link BigInteger} if it
     * can be parsed as such, otherwise returns empty.
     *
     * @param string Decimal representation of the value
     */
    public static Optional<BigInteger> tryParse(@Nullable String string) {
        // No size limit applies, so long digit strings never overflow; a decimal point or
        // whitespace gives empty.
        return NumberParser.tryParse(string, BigInteger::new);
    }
}
