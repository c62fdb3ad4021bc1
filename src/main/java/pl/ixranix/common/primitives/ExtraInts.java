/*
 * Static helpers for int arrays and parsing: null-tolerant parsing, first or last elements, and
 * overflow-checked sum and dot product.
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
import com.google.common.primitives.Ints;

import java.util.stream.IntStream;

import org.checkerframework.checker.nullness.qual.Nullable;

public final class ExtraInts {

    private ExtraInts() {
    }

    @Beta
    public static @Nullable Integer tryParseNullable(@Nullable String string) {
        // Null input gives null, as does text that Ints.tryParse cannot read as an int.
        return string == null ? null : Ints.tryParse(string);
    }

    @Beta
    public static @Nullable Integer tryParseNullable(@Nullable String string, int radix) {
        return string == null ? null : Ints.tryParse(string, radix);
    }

    public static int first(int[] x) {
        // An empty array throws IllegalArgumentException.
        checkArgument(x.length >= 1, "Tablica musi zawierać przynajmniej 1 element");
        assert x.length >= 1 : "@AssumeAssertion(index)";
        return x[0];
    }

    public static int[] first(int[] x, int n) {
        checkNotNull(x);
        // Positive n keeps the first n elements and negative n drops the last -n; for length 5,
        // n=2 keeps two, n=-2 keeps three and n=-7 gives an empty copy.
        return n >= 0 ? copyOf(x, min(n, x.length)) : copyOf(x, max(0, x.length + n));
    }

    public static int last(int[] x) {
        checkArgument(x.length >= 1, "Tablica musi zawierać przynajmniej 1 element");
        assert x.length >= 1 : "@AssumeAssertion(index)";
        return x[x.length - 1];
    }

    public static int[] last(int[] x, int n) {
        checkNotNull(x);
        // Mirrors first: for five elements n=2 keeps the last two, n=-2 drops the first two, and n
        // beyond the length keeps all.
        return n >= 0 ? copyOfRange(x, max(0, x.length - n), x.length) : copyOfRange(x, min(-n, x.length), x.length);
    }

    public static int product(int[] x, int[] y) {
        int length = checkEqual(x.length, y.length, "Tablice muszą być tej samej długości");
        // Sum of pairwise products, with both multiplication and addition exact; [1,2] and [3,4]
        // give 3+8=11, and empty arrays give 0.
        return IntStream.range(0, length).map(i -> multiplyExact(x[i], y[i])).reduce(0, Math::addExact);
    }

    public static int sum(int[] x) {
        checkNotNull(x);
        return IntStream.of(x).reduce(0, Math::addExact);
    }

    private static int checkEqual(int x, int y, String errorMessage) {
        if (x != y) {
            throw new IllegalArgumentException(errorMessage);
        }
        return x;
    }
}
