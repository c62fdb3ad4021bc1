/*
 * Static helpers for long arrays and parsing, parallel to the int versions: null-tolerant parsing,
 * first or last elements, and overflow-checked sum and dot product.
 */
package pl.ixranix.common.primitives;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.multiplyExact;
import static java.util.Arrays.copyOf;
import static java.util.Arrays.copyOfRange;

import com.google.common.annotations.Beta;
import com.google.common.primitives.Longs;

import java.util.stream.IntStream;
import java.util.stream.LongStream;

import org.checkerframework.checker.nullness.qual.Nullable;

public final class ExtraLongs {

    private ExtraLongs() {
    }

    @Beta
    public static @Nullable Long tryParseNullable(@Nullable String string) {
        // Null input gives null, as does text that Longs.tryParse rejects.
        return string == null ? null : Longs.tryParse(string);
    }

    @Beta
    public static @Nullable Long tryParseNullable(@Nullable String string, int radix) {
        return string == null ? null : Longs.tryParse(string, radix);
    }

    public static long first(long[] x) {
        checkArgument(x.length >= 1, "Tablica musi zawierać przynajmniej 1 element");
        assert x.length >= 1 : "@AssumeAssertion(index)";
        return x[0];
    }

    public static long[] first(long[] x, int n) {
        checkNotNull(x);
        // For length 5, n=3 keeps three, n=-3 keeps two, and any n at or below -5 gives an empty
        // copy.
        return n >= 0 ? copyOf(x, min(n, x.length)) : copyOf(x, max(0, x.length + n));
    }

    public static long last(long[] x) {
        checkArgument(x.length >= 1, "Tablica musi zawierać przynajmniej 1 element");
        assert x.length >= 1 : "@AssumeAssertion(index)";
        return x[x.length - 1];
    }

    public static long[] last(long[] x, int n) {
        checkNotNull(x);
        // For length 5, n=3 keeps the last three, n=-3 keeps the last two, and any n at or below
        // -5 gives an empty copy.
        return n >= 0 ? copyOfRange(x, max(0, x.length - n), x.length) : copyOfRange(x, min(-n, x.length), x.length);
    }

    public static long product(long[] x, long[] y) {
        int length = checkEqual(x.length, y.length, "Tablice muszą być tej samej długości");
        // Indices stream as ints and each product is widened to long; unequal lengths throw
        // IllegalArgumentException and any overflow throws ArithmeticException.
        return IntStream.range(0, length).mapToLong(i -> multiplyExact(x[i], y[i])).reduce(0, Math::addExact);
    }

    public static long sum(long[] x) {
        checkNotNull(x);
        // Exact addition throws ArithmeticException on overflow rather than wrapping.
        return LongStream.of(x).reduce(0, Math::addExact);
    }

    private static int checkEqual(int x, int y, String errorMessage) {
        if (x != y) {
            throw new IllegalArgumentException(errorMessage);
        }
        return x;
    }
}
