/*
 * Singleton Guava function that returns a collection's size boxed as an Integer, and a null
 * collection throws NullPointerException.
 */
package pl.ixranix.common.base;

import com.google.common.base.Function;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collection;

public enum CollectionSize implements Function<Collection<?>, Integer> {

    INSTANCE;

    @Override
    @SuppressFBWarnings({"NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE"})
    public Integer apply(Collection<?> collection) {
        return collection.size();
    }

}
