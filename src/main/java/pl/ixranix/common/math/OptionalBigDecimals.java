package pl.ixranix.common.math;

import java.math.BigDecimal;
import java.util.Optional;

import javax.annotation.Nullable;

public final class OptionalBigDecimals {

    private OptionalBigDecimals() { }

    /**
     * Returns an representation of the decimal {@code string} as a {@link BigDecimal} if it
     * can be parsed as such, otherwise returns empty.
     *
     * @param string Decimal representation of the value
     */
    public static Optional<BigDecimal> tryParse(@Nullable String string) {
        // Exponent forms such as "1.5E3" are accepted; an empty string or surrounding whitespace
        // gives empty.
        return NumberParser.tryParse(string, BigDecimal::new);
    }
}
