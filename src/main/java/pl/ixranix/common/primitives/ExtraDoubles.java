/*
 * Static helpers for double arrays: parsing that passes null through, first or last elements, and
 * prefix or suffix copies clamped to the array length.
 */
package pl.ixranix.common.primitives;

import static java.lang.Math.max;
import static java.lang.Math.min;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Doubles;

import java.util.Arrays;

import javax.annotation.Nullable;

public final class ExtraDoubles {

    private ExtraDoubles() {
    }

    public static @Nullable Double tryParseNullable(@Nullable String string) {
        // The guard turns null input into null, since Guava's tryParse does not accept null;
        // unparseable text also yields null.
        return (string == null) ? null : Doubles.tryParse(string);
    }

    public static double first(double[] x) {
        Preconditions.checkArgument(x.length >= 1, "Tablica musi zawierać przynajmniej 1 element");
        return x[0];
    }

    // For negative n, returns all elements except the last -n.
    public static double[] first(double[] x, int n) {
        Preconditions.checkNotNull(x);
        // Clamping keeps copyOf from zero-padding: for length 5, n=7 copies 5 elements and n=-9
        // copies none.
        return n >= 0
                ? Arrays.copyOf(x, min(n, x.length))
                : Arrays.copyOf(x, max(0, x.length + n));
    }

    public static double last(double[] x) {
        Preconditions.checkArgument(x.length >= 1, "Tablica musi zawierać przynajmniej 1 element");
        return x[x.length - 1];
    }

    // For negative n, returns all elements except the first -n.
    public static double[] last(double[] x, int n) {
        Preconditions.checkNotNull(x);
        // For length 5, n=2 copies indexes 3 and 4, while n=-2 starts at index 2.
        return n >= 0
                ? Arrays.copyOfRange(x, max(0, x.length - n), x.length)
                : Arrays.copyOfRange(x, min(-n, x.length), x.length);
    }
}
