/*
 * Factories for Trove THashSets: empty, from varargs, or from any Iterable. The varargs form wraps
 * its array as a list and delegates to the Iterable form.
 */
package pl.ixranix.common.trove;

import gnu.trove.set.hash.THashSet;

import java.util.Arrays;

public final class TSets {

    private TSets() {
    }

    public static <E> THashSet<E> newTHashSet() {
        return new THashSet<>();
    }

    @SafeVarargs
    public static <E> THashSet<E> newTHashSet(E... elements) {
        return newTHashSet(Arrays.asList(elements));
    }

    public static <E> THashSet<E> newTHashSet(Iterable<? extends E> elements) {
        THashSet<E> set = newTHashSet();
        // Equal elements are kept once, since add ignores an element already in the set.
        for (E e : elements) {
            set.add(e);
        }
        return set;
    }
}
