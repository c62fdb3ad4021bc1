/*
 * Helpers for int arrays: read the first or last element, copy a prefix or suffix, multiply two
 * arrays pairwise, and sum one. Every method rejects a null array, the slicing methods return
 * fresh copies, and the arithmetic throws ArithmeticException on overflow instead of wrapping.
 */
package pl.ixranix.common.primitives;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.util.Arrays;

public final class UInts {

    private UInts() {
    }

    public static int first(int[] x) {
        Preconditions.checkNotNull(x, "x is null");
        Preconditions.checkArgument(x.length != 0, "x is empty");
        return x[0];
    }

    /**
     * n is clamped to the array length, so for a length-5 array n = 7 copies all 5 elements and n
     * = -2 keeps the first 3.
     */
    public static int[] first(int[] x, int n) {
        Preconditions.checkNotNull(x, "x is null");
        if (n >= 0) {
            return Arrays.copyOf(x, Math.min(n, x.length));
        } else {
            // negative n: everything except the last |n| elements
            return Arrays.copyOf(x, Math.max(0, x.length + n));
        }
    }

    public static int last(int[] x) {
        Preconditions.checkNotNull(x, "x is null");
        Preconditions.checkArgument(x.length != 0, "x is empty");
        return x[x.length - 1];
    }

    /**
     * For x = {1,2,3,4,5}, n = 2 gives {4,5} and n = -2 gives {3,4,5}; if -n is at least the
     * length, the result is empty.
     */
    public static int[] last(int[] x, int n) {
        Preconditions.checkNotNull(x, "x is null");
        if (n >= 0) {
            return Arrays.copyOfRange(x, Math.max(0, x.length - n), x.length);
        } else {
            // negative n: everything except the first |n| elements
            return Arrays.copyOfRange(x, Math.min(-n, x.length), x.length);
        }
    }

    public static int[] product(int[] x, int[] y) {
        Preconditions.checkNotNull(x, "x is null");
        Preconditions.checkNotNull(y, "y is null");
        Preconditions.checkArgument(x.length == y.length, "x.length != y.length");
        int n = Math.min(x.length, y.length);
        int[] r = new int[n];
        for (int i = 0; i < n; ++i) {
            // The first overflowing pair throws, so the caller never receives a partly filled
            // result.
            r[i] = IntMath.checkedMultiply(x[i], y[i]);
        }
        return r;
    }

    public static int sum(int[] x) {
        Preconditions.checkNotNull(x, "x is null");
        // An empty array sums to 0.
        int s = 0;
        for (int i : x) {
            // The total is checked at every step, so {Integer.MAX_VALUE, 1, -1} throws on the
            // second element even though the full sum would fit.
            s = IntMath.checkedAdd(s, i);
        }
        return s;
    }
}
