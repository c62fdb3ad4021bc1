/*
 * Builds immutable multisets in which each element's count comes from a function or from a map
 * value. The map forms pass the key set with Functions.forMap, so each count is that key's value.
 * The navigable forms keep the set's ordering in a sorted multiset.
 */
package pl.ixranix.common.collect;

import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;
import com.google.common.collect.Ordering;
import com.google.common.collect.SortedMultiset;

import java.util.Comparator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;

public final class UMultisets {

    private UMultisets() {
    }

    public static <V> Multiset<V> toMultiset(Set<V> values, Function<? super V, Integer> countFunction) {
        ImmutableMultiset.Builder<V> multiset = new ImmutableMultiset.Builder<V>();
        for (V value : values) {
            // Guava's builder leaves out an element whose count is zero and rejects a negative
            // count, and a null count fails when it is unboxed.
            multiset.setCount(value, countFunction.apply(value));
        }
        return multiset.build();
    }

    public static <V extends Comparable<V>> SortedMultiset<V> toMultiset(NavigableSet<V> values, Function<? super V, Integer> countFunction) {
        Comparator<? super V> comparator = values.comparator();
        if (comparator == null) {
            // a set in natural order has no comparator
            comparator = Ordering.<V>natural();
        }
        ImmutableSortedMultiset.Builder<V> multiset = new ImmutableSortedMultiset.Builder<V>(comparator);
        for (V value : values) {
            multiset.setCount(value, countFunction.apply(value));
        }
        return multiset.build();
    }

    public static <V> Multiset<V> toMultiset(Map<V, Integer> map) {
        return toMultiset(map.keySet(), Functions.forMap(map));
    }

    /**
     * Overloads are chosen by static type, so a NavigableMap held as a plain Map goes to the
     * unsorted form, and this form returns a sorted multiset typed as Multiset.
     */
    public static <V extends Comparable<V>> Multiset<V> toMultiset(NavigableMap<V, Integer> map) {
        return toMultiset(map.navigableKeySet(), Functions.forMap(map));
    }

}
