/*
 * Tests least-common-multiple helpers for int, long and BigInteger, and tryParse helpers that
 * return an Optional BigDecimal or BigInteger instead of throwing.
 */
package pl.ixranix.common.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class MathTest {

    @Test
    void leastCommonMultiple() {
        // lcm(4, 6) = 4 × 6 / gcd(4, 6) = 24 / 2 = 12. A zero argument gives 0, and negative
        // arguments are rejected.
        assertEquals(12, ExtraIntMath.lcm(4, 6));
        assertEquals(12L, ExtraLongMath.lcm(4, 6));
        assertEquals(BigInteger.valueOf(12), ExtraBigIntegerMath.lcm(BigInteger.valueOf(4), BigInteger.valueOf(6)));
        assertEquals(0, ExtraIntMath.lcm(0, 0));
        assertEquals(0L, ExtraLongMath.lcm(0, 0));
        assertEquals(BigInteger.ZERO, ExtraBigIntegerMath.lcm(BigInteger.ZERO, BigInteger.ZERO));
        assertEquals(0, ExtraIntMath.lcm(0, 5));
        assertEquals(Integer.MAX_VALUE, ExtraIntMath.lcm(Integer.MAX_VALUE, 1));
        // Consecutive integers are coprime, so their lcm is their product; that overflows int and
        // long and must throw rather than wrap.
        assertThrows(ArithmeticException.class, () -> ExtraIntMath.lcm(Integer.MAX_VALUE, Integer.MAX_VALUE - 1));
        assertThrows(ArithmeticException.class, () -> ExtraLongMath.lcm(Long.MAX_VALUE, Long.MAX_VALUE - 1));
        assertThrows(IllegalArgumentException.class, () -> ExtraIntMath.lcm(-4, 6));
        assertThrows(IllegalArgumentException.class, () -> ExtraLongMath.lcm(4, -6));
        assertThrows(IllegalArgumentException.class, () -> ExtraBigIntegerMath.lcm(BigInteger.ONE, BigInteger.valueOf(-1)));
    }

    @Test
    void tryParse() {
        // Parsing is strict: empty text, leading whitespace and null give empty. Scientific
        // notation is accepted, and the integer parser refuses a decimal point.
        assertEquals(Optional.of(new BigDecimal("1.5E3")), OptionalBigDecimals.tryParse("1.5E3"));
        assertEquals(Optional.empty(), OptionalBigDecimals.tryParse(""));
        assertEquals(Optional.empty(), OptionalBigDecimals.tryParse(" 1"));
        assertEquals(Optional.empty(), OptionalBigDecimals.tryParse(null));
        assertEquals(Optional.of(new BigInteger("123456789012345678901234567890")), OptionalBigIntegers.tryParse("123456789012345678901234567890"));
        assertEquals(Optional.empty(), OptionalBigIntegers.tryParse("1.0"));
        assertEquals(Optional.empty(), OptionalBigIntegers.tryParse(null));
    }
}
