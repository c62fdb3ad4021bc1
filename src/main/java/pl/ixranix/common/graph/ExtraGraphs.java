/*
 * Public entry points that delegate to package-private graph algorithms, keeping the implementing
 * classes behind one facade.
 */
package pl.ixranix.common.graph;

import com.google.common.graph.Graph;

import java.util.List;
import java.util.Set;
import java.util.function.BiPredicate;

import org.jspecify.annotations.NonNull;

/**
 * Statyczne metody operujące na {@link Graph} wykraczające poza podstawowe operacje.
 */
public final class ExtraGraphs {

    private ExtraGraphs() {
    }

    /**
     * Returns the size of a maximum matching, where s and t may be paired exactly when
     * matcher.test(s, t) is true.
     */
    public static <U extends @NonNull Object, V extends @NonNull Object> int maximumBipartiteMatching(Set<U> source, Set<V> target, BiPredicate<U, V> matcher) {
        return MaximumBipartiteMatching.of(source, target, matcher);
    }

    /**
     * Requires a directed acyclic graph; see TopologicalOrdering for the order produced.
     */
    public static <N extends @NonNull Object> List<N> topologicalOrdering(Graph<N> graph) {
        return TopologicalOrdering.of(graph);
    }
}
