/*
 * Builds Guava predicates that test a collection given at apply time: whether it is empty, holds
 * one object, or holds every element of another collection. Each call returns a new anonymous
 * predicate that captures its argument.
 */
package pl.ixranix.common.predicates;

import com.google.common.base.Predicate;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collection;

public class CPredicates {
    public static final Predicate<Collection<?>> isEmpty() {
        return new Predicate<Collection<?>>() {

            // apply calls a method on input, so a null collection ends in NullPointerException.
            @Override
            @SuppressFBWarnings("NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE")
            public boolean apply(Collection<?> input) {
                return input.isEmpty();
            }
        };
    }

    public static final Predicate<Collection<?>> contains(final Object o) {
        return new Predicate<Collection<?>>() {

            @Override
            @SuppressFBWarnings("NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE")
            public boolean apply(Collection<?> input) {
                return input.contains(o);
            }
        };
    }

    /**
     * c is kept by reference, so later changes to its contents change what the predicate checks.
     */
    public static final Predicate<Collection<?>> containsAll(Collection<?> c) {
        return new Predicate<Collection<?>>() {

            @Override
            @SuppressFBWarnings("NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE")
            public boolean apply(Collection<?> input) {
                return input.containsAll(c);
            }
        };
    }
}
