/*
 * Helpers for long arrays: read the first or last element, copy a prefix or suffix, multiply two
 * equal-length arrays pairwise, and sum one. Every method rejects a null array, the slicing
 * methods return fresh copies, and the arithmetic throws ArithmeticException on overflow instead
 * of wrapping.
 */
package pl.ixranix.common.primitives;

import com.google.common.base.Preconditions;
import com.google.common.math.LongMath;

import java.util.Arrays;

public final class ULongs {

    private ULongs() {
    }

    public static long first(long[] x) {
        Preconditions.checkNotNull(x, "x is null");
        Preconditions.checkArgument(x.length != 0, "x is empty");
        return x[0];
    }

    /**
     * The length is clamped to the array length, so for a length-4 array n = 9 copies all 4
     * elements and n = -1 keeps the first 3.
     */
    public static long[] first(long[] x, int n) {
        Preconditions.checkNotNull(x, "x is null");
        if (n >= 0) {
            return Arrays.copyOf(x, Math.min(n, x.length));
        } else {
            // negative n: everything except the last |n| elements
            return Arrays.copyOf(x, Math.max(0, x.length + n));
        }
    }

    public static long last(long[] x) {
        Preconditions.checkNotNull(x, "x is null");
        Preconditions.checkArgument(x.length != 0, "x is empty");
        return x[x.length - 1];
    }

    /**
     * For x = {10,20,30}, n = 1 gives {30} and n = -1 gives {20,30}; if -n is at least the length,
     * the result is empty.
     */
    public static long[] last(long[] x, int n) {
        Preconditions.checkNotNull(x, "x is null");
        if (n >= 0) {
            return Arrays.copyOfRange(x, Math.max(0, x.length - n), x.length);
        } else {
            // negative n: everything except the first |n| elements
            return Arrays.copyOfRange(x, Math.min(-n, x.length), x.length);
        }
    }

    public static long[] product(long[] x, long[] y) {
        Preconditions.checkNotNull(x, "x is null");
        Preconditions.checkNotNull(y, "y is null");
        Preconditions.checkArgument(x.length == y.length, "x.length != y.length");
        int n = Math.min(x.length, y.length);
        long[] r = new long[n];
        for (int i = 0; i < n; ++i) {
            // An overflowing pair throws at once, so no partial result escapes.
            r[i] = LongMath.checkedMultiply(x[i], y[i]);
        }
        return r;
    }

    public static long sum(long[] x) {
        Preconditions.checkNotNull(x, "x is null");
        // An empty array sums to 0.
        long s = 0;
        for (long i : x) {
            // The overflow check runs after each addition, so {Long.MAX_VALUE, 1, -1} throws on
            // the second element even though the full sum would fit.
            s = LongMath.checkedAdd(s, i);
        }
        return s;
    }
}
