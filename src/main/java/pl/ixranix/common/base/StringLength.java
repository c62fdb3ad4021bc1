/*
 * Singleton Guava function that returns a string's length in UTF-16 code units, and null input
 * throws NullPointerException.
 */
package pl.ixranix.common.base;

import com.google.common.base.Function;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public enum StringLength implements Function<String, Integer> {

    INSTANCE;

    @Override
    @SuppressFBWarnings({"NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE"})
    public Integer apply(String string) {
        return string.length();
    }

}
