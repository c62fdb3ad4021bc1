/*
 * Static helpers over object arrays: map the elements into a new array of a given component type,
 * read the first or last element, or copy a head or tail of a chosen length.
 */
package pl.ixranix.common.collect;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;

import java.util.Arrays;

public final class UArrays {

    private UArrays() {
    }

    public static <F, T> T[] transform(F[] array, Function<? super F, ? extends T> function, Class<T> type) {
        checkNotNull(array);
        checkNotNull(function);
        // The returned array is created with the given component type.
        return Iterables.toArray(Iterables.transform(Arrays.asList(array), function), type);
    }

    public static <T> T first(final T[] a) {
        checkNotNull(a, "a is null");
        checkArgument(a.length != 0, "x is empty");
        return a[0];
    }

    /**
     * A non-negative n keeps the first min(n, length) elements, and a negative n drops the last
     * -n, so with five elements n=7 copies all five and n=-2 copies the first three.
     */
    public static <T> T[] first(final T[] a, final int n) {
        checkNotNull(a, "a is null");
        if (n >= 0) {
            return Arrays.copyOf(a, Math.min(n, a.length));
        } else {
            return Arrays.copyOf(a, Math.max(0, a.length + n));
        }
    }

    public static <T> T last(final T[] a) {
        checkNotNull(a, "a is null");
        checkArgument(a.length != 0, "x is empty");
        return a[a.length - 1];
    }

    /**
     * Mirrors first: a non-negative n keeps the last min(n, length) elements, and a negative n
     * drops the first -n, so with five elements n=-2 copies the last three.
     */
    public static <T> T[] last(final T[] a, final int n) {
        checkNotNull(a, "a is null");
        if (n >= 0) {
            return Arrays.copyOfRange(a, Math.max(0, a.length - n), a.length);
        } else {
            return Arrays.copyOfRange(a, Math.min(-n, a.length), a.length);
        }
    }

}
