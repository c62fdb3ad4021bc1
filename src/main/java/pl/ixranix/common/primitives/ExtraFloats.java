/*
 * Static helpers for float arrays: parsing that passes null through, end elements of a non-empty
 * array, and end slices with counts clamped to the array length.
 */
package pl.ixranix.common.primitives;

import static java.lang.Math.max;
import static java.lang.Math.min;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Floats;

import java.util.Arrays;

import javax.annotation.Nullable;

public final class ExtraFloats {

    private ExtraFloats() {
    }

    public static @Nullable Float tryParseNullable(@Nullable String string) {
        return (string == null) ? null : Floats.tryParse(string);
    }

    public static float first(float[] x) {
        // An empty array fails with IllegalArgumentException, while a null array throws
        // NullPointerException on reading length before the check.
        Preconditions.checkArgument(x.length >= 1, "Tablica musi zawierać przynajmniej 1 element");
        return x[0];
    }

    // For negative n, returns all elements except the last -n.
    public static float[] first(float[] x, int n) {
        Preconditions.checkNotNull(x);
        // For length 4, n=-1 keeps 3 elements, and n=10 is capped at 4 so no zero padding is
        // added.
        return n >= 0
                ? Arrays.copyOf(x, min(n, x.length))
                : Arrays.copyOf(x, max(0, x.length + n));
    }


    public static float last(float[] x) {
        Preconditions.checkArgument(x.length >= 1, "Tablica musi zawierać przynajmniej 1 element");
        return x[x.length - 1];
    }

    // For negative n, returns all elements except the first -n.
    public static float[] last(float[] x, int n) {
        Preconditions.checkNotNull(x);
        // A negative n larger than the length is capped so the range start never passes the end,
        // giving an empty copy.
        return n >= 0
                ? Arrays.copyOfRange(x, max(0, x.length - n), x.length)
                : Arrays.copyOfRange(x, min(-n, x.length), x.length);
    }
}
