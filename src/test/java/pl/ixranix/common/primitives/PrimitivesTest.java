/*
 * Tests paired helpers for primitive arrays, ExtraInts with UInts and ExtraLongs with ULongs,
 * along with ExtraDoubles, ExtraFloats and the Optional parsers. For first and last, a positive
 * count keeps that many elements from that end, capped at the array length. A negative count drops
 * that many from the opposite end, and dropping more than the length leaves an empty array. The
 * single-argument first and last return one element and reject empty arrays. sum and product throw
 * on overflow, and the parse helpers turn bad input into null or an empty optional.
 */
package pl.ixranix.common.primitives;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;

import org.junit.jupiter.api.Test;

class PrimitivesTest {

    @Test
    void intsAndLongs() {
        int[] x = {1, 2, 3, 4, 5};
        // For length 5, first(2) is {1, 2}, first(-2) drops the last two to give {1, 2, 3},
        // first(7) is the whole array and first(-7) is empty. last mirrors this from the other
        // end.
        int[][] expected = {{1, 2}, {1, 2, 3}, x, {}, {4, 5}, {3, 4, 5}, x, {}};
        assertArrayEquals(expected, new int[][]{ExtraInts.first(x, 2), ExtraInts.first(x, -2), ExtraInts.first(x, 7), ExtraInts.first(x, -7),
                ExtraInts.last(x, 2), ExtraInts.last(x, -2), ExtraInts.last(x, 7), ExtraInts.last(x, -7)});
        assertArrayEquals(expected, new int[][]{UInts.first(x, 2), UInts.first(x, -2), UInts.first(x, 7), UInts.first(x, -7),
                UInts.last(x, 2), UInts.last(x, -2), UInts.last(x, 7), UInts.last(x, -7)});
        long[] y = {1, 2, 3, 4, 5};
        // The long variants are checked for negative overshoot but not for a positive count above
        // the length.
        long[][] expectedLongs = {{1, 2}, {1, 2, 3}, {}, {4, 5}, {3, 4, 5}, {}};
        assertArrayEquals(expectedLongs, new long[][]{ExtraLongs.first(y, 2), ExtraLongs.first(y, -2), ExtraLongs.first(y, -7),
                ExtraLongs.last(y, 2), ExtraLongs.last(y, -2), ExtraLongs.last(y, -7)});
        assertArrayEquals(expectedLongs, new long[][]{ULongs.first(y, 2), ULongs.first(y, -2), ULongs.first(y, -7),
                ULongs.last(y, 2), ULongs.last(y, -2), ULongs.last(y, -7)});
        assertEquals(List.of(1, 5, 1, 5), List.of(ExtraInts.first(x), ExtraInts.last(x), UInts.first(x), UInts.last(x)));
        assertEquals(List.of(1L, 5L, 1L, 5L), List.of(ExtraLongs.first(y), ExtraLongs.last(y), ULongs.first(y), ULongs.last(y)));
        assertThrows(IllegalArgumentException.class, () -> ExtraInts.first(new int[0]));
        assertThrows(IllegalArgumentException.class, () -> UInts.last(new int[0]));
        assertThrows(IllegalArgumentException.class, () -> ExtraLongs.last(new long[0]));
        assertThrows(IllegalArgumentException.class, () -> ULongs.first(new long[0]));

        // An empty array sums to 0.
        assertEquals(List.of(15, 15, 0), List.of(ExtraInts.sum(x), UInts.sum(x), UInts.sum(new int[0])));
        assertEquals(List.of(15L, 15L), List.of(ExtraLongs.sum(y), ULongs.sum(y)));
        // Overflow is detected at each step, not on the total: MAX_VALUE + 1 throws even though
        // the following -1 would bring the sum back in range.
        assertThrows(ArithmeticException.class, () -> ExtraInts.sum(new int[]{Integer.MAX_VALUE, 1, -1}));
        assertThrows(ArithmeticException.class, () -> UInts.sum(new int[]{Integer.MAX_VALUE, 1, -1}));
        assertThrows(ArithmeticException.class, () -> ExtraLongs.sum(new long[]{Long.MAX_VALUE, 1}));
        assertThrows(ArithmeticException.class, () -> ULongs.sum(new long[]{Long.MAX_VALUE, 1}));

        // The Extra product is a dot product, 1×3 + 2×4 = 11, while the U product multiplies
        // element-wise into {3, 8}. Arrays of unequal length are rejected.
        assertEquals(11, ExtraInts.product(new int[]{1, 2}, new int[]{3, 4}));
        assertEquals(11L, ExtraLongs.product(new long[]{1, 2}, new long[]{3, 4}));
        assertArrayEquals(new int[]{3, 8}, UInts.product(new int[]{1, 2}, new int[]{3, 4}));
        assertArrayEquals(new long[]{3, 8}, ULongs.product(new long[]{1, 2}, new long[]{3, 4}));
        assertThrows(IllegalArgumentException.class, () -> ExtraInts.product(new int[]{1}, new int[]{1, 2}));
        assertThrows(IllegalArgumentException.class, () -> ULongs.product(new long[]{1}, new long[]{1, 2}));
        // A single overflowing multiplication throws. For the longs, MAX_VALUE×1 + 1×1 overflows
        // in the addition.
        assertThrows(ArithmeticException.class, () -> ExtraInts.product(new int[]{Integer.MAX_VALUE}, new int[]{2}));
        assertThrows(ArithmeticException.class, () -> UInts.product(new int[]{Integer.MAX_VALUE}, new int[]{2}));
        assertThrows(ArithmeticException.class, () -> ExtraLongs.product(new long[]{Long.MAX_VALUE, 1}, new long[]{1, 1}));

        // tryParseNullable takes an optional radix and returns null for null text or for values
        // out of range, such as 2^31 for int.
        assertEquals(255, ExtraInts.tryParseNullable("ff", 16));
        assertEquals(255L, ExtraLongs.tryParseNullable("255"));
        assertNull(ExtraInts.tryParseNullable("2147483648"));
        assertNull(ExtraLongs.tryParseNullable(null));
    }

    @Test
    void doublesAndFloats() {
        double[] x = {1, 2, 3};
        // The double and float variants follow the same count rules: first(-1) on three elements
        // keeps {1, 2}, and a negative count past the length gives an empty array.
        assertArrayEquals(new double[]{1, 2}, ExtraDoubles.first(x, -1));
        assertArrayEquals(new double[]{3}, ExtraDoubles.last(x, 1));
        assertArrayEquals(new double[0], ExtraDoubles.last(x, -5));
        assertEquals(List.of(1.0, 3.0), List.of(ExtraDoubles.first(x), ExtraDoubles.last(x)));
        float[] y = {1, 2, 3};
        assertArrayEquals(new float[]{1, 2}, ExtraFloats.first(y, 2));
        assertArrayEquals(new float[]{2, 3}, ExtraFloats.last(y, -1));
        assertArrayEquals(new float[0], ExtraFloats.first(y, -5));
        assertEquals(List.of(1f, 3f), List.of(ExtraFloats.first(y), ExtraFloats.last(y)));
        assertThrows(IllegalArgumentException.class, () -> ExtraDoubles.first(new double[0]));
        assertThrows(IllegalArgumentException.class, () -> ExtraFloats.last(new float[0]));

        // Unparseable or null text yields null rather than an exception.
        assertEquals(1.5, ExtraDoubles.tryParseNullable("1.5"));
        assertEquals(1.5f, ExtraFloats.tryParseNullable("1.5"));
        assertNull(ExtraDoubles.tryParseNullable("x"));
        assertNull(ExtraFloats.tryParseNullable(null));
    }

    @Test
    void optionalTryParse() {
        // OptionalInts accepts a sign and a radix, so -ff in base 16 is -255. An unsupported radix
        // such as 99, surrounding whitespace, overflow or null gives an empty result instead of an
        // exception.
        assertEquals(OptionalInt.of(-255), OptionalInts.tryParse("-ff", 16));
        assertEquals(OptionalInt.of(7), OptionalInts.tryParse("+7"));
        assertEquals(OptionalInt.empty(), OptionalInts.tryParse("2147483648"));
        assertEquals(OptionalInt.empty(), OptionalInts.tryParse("1", 99));
        assertEquals(OptionalInt.empty(), OptionalInts.tryParse(" 1"));
        assertEquals(OptionalInt.empty(), OptionalInts.tryParse(null));
        // z is the largest base-36 digit, worth 35. Long.MAX_VALUE parses but one more overflows,
        // and a trailing L suffix is not accepted.
        assertEquals(OptionalLong.of(35), OptionalLongs.tryParse("z", 36));
        assertEquals(OptionalLong.of(Long.MAX_VALUE), OptionalLongs.tryParse("9223372036854775807"));
        assertEquals(OptionalLong.empty(), OptionalLongs.tryParse("9223372036854775808"));
        assertEquals(OptionalLong.empty(), OptionalLongs.tryParse("1L"));
        assertEquals(OptionalLong.empty(), OptionalLongs.tryParse(null, 10));
        // Unlike the integer parsers, OptionalDoubles accepts surrounding whitespace and NaN.
        // tryParseFinite additionally rejects NaN and 1e400, which lies beyond the double range.
        assertEquals(OptionalDouble.of(2.5), OptionalDoubles.tryParse(" 2.5 "));
        assertEquals(OptionalDouble.of(Double.NaN), OptionalDoubles.tryParse("NaN"));
        assertEquals(OptionalDouble.empty(), OptionalDoubles.tryParse("x"));
        assertEquals(OptionalDouble.of(2.5), OptionalDoubles.tryParseFinite("2.5"));
        assertEquals(OptionalDouble.empty(), OptionalDoubles.tryParseFinite("NaN"));
        assertEquals(OptionalDouble.empty(), OptionalDoubles.tryParseFinite("1e400"));
        assertEquals(OptionalDouble.empty(), OptionalDoubles.tryParseFinite(null));
    }
}
