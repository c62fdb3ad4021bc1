/*
 * Computes the size of a maximum bipartite matching with Kuhn's augmenting-path algorithm. of
 * builds an adjacency multimap by testing every source–target pair. kuhn then tries one
 * augmentation from each source that has an edge. tryKuhn runs the depth-first search and rewrites
 * the shared target-to-source map whenever it finds a path.
 */
package pl.ixranix.common.graph;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;

import org.checkerframework.checker.nullness.qual.NonNull;

/**
 * "Klasyczny" algorytm Kuhna.
 */
final class MaximumBipartiteMatching {

    private MaximumBipartiteMatching() {
    }

    public static <U extends @NonNull Object, V extends @NonNull Object> int of(Set<U> source, Set<V> target, BiPredicate<U, V> matcher) {
        Preconditions.checkNotNull(source);
        Preconditions.checkNotNull(target);
        Preconditions.checkNotNull(matcher);
        // A source with no matching target never becomes a key, so kuhn never tries it.
        SetMultimap<U, V> multimap = HashMultimap.create();
        for (var s : source) {
            for (var t : target) {
                if (matcher.test(s, t)) {
                    multimap.put(s, t);
                }
            }
        }
        // Each matched target maps to one source, so the map's size equals the number of matched
        // pairs.
        return kuhn(multimap).size();
    }

    private static <U extends @NonNull Object, V extends @NonNull Object> Map<V, U> kuhn(SetMultimap<U, V> g) {
        Map<V, U> mt = new HashMap<>();
        for (var v : g.keySet()) {
            // Each starting vertex gets a fresh visited set, so sources explored in one search can
            // be revisited in the next.
            Set<U> used = new HashSet<>();
            tryKuhn(g, mt, used, v);
        }
        return mt;
    }

    private static <U extends @NonNull Object, V extends @NonNull Object> boolean tryKuhn(SetMultimap<U, V> g, Map<V, U> mt, Set<U> used, U v) {
        if (used.contains(v)) {
            return false;
        }
        used.add(v);
        for (var to : g.get(v)) {
            // If the target is taken, the search tries to move its current owner elsewhere and
            // moves on only if that fails. For example, with a matched to x and edges a–y and b–x,
            // tryKuhn(b) moves a to y and then takes x.
            if (mt.containsKey(to) && !tryKuhn(g, mt, used, mt.get(to))) {
                continue;
            }
            mt.put(to, v);
            return true;
        }
        return false;
    }
}
