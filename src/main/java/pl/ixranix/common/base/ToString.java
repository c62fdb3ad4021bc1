/*
 * Makes Guava functions that call toString on their input, with a new instance on each call, and a
 * null input throws NullPointerException.
 */
package pl.ixranix.common.base;

import com.google.common.base.Function;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public final class ToString {

    private ToString() {
    }

    public static <T> Function<T, String> function() {
        return new Function<T, String>() {
            @Override
            @SuppressFBWarnings({"NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE"})
            public String apply(T o) {
                return o.toString();
            }
        };
    }

}
