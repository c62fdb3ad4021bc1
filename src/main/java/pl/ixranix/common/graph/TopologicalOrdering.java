/*
 * Produces a topological order of a directed acyclic graph by collecting depth-first post-orders
 * from each node not yet visited and reversing the combined list.
 */
package pl.ixranix.common.graph;

import com.google.common.base.Preconditions;
import com.google.common.graph.Graph;
import com.google.common.graph.Graphs;
import com.google.common.graph.Traverser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jspecify.annotations.NonNull;

final class TopologicalOrdering {

    private TopologicalOrdering() {
    }

    public static <N extends @NonNull Object> List<N> of(Graph<N> graph) {
        Preconditions.checkNotNull(graph, "Graph is null");
        Preconditions.checkArgument(graph.isDirected(), "Graph is undirected");
        // Both checks run before traversal because a reversed post-order is a valid ordering only
        // for a directed graph without cycles.
        Preconditions.checkArgument(!Graphs.hasCycle(graph), "Graph has at least one cycle");
        Traverser<N> traverser = Traverser.forGraph(graph);
        List<N> sorted = new ArrayList<>();
        Set<N> visited = new HashSet<>();
        for (var node : graph.nodes()) {
            if (!visited.contains(node)) {
                for (var traversed : traverser.depthFirstPostOrder(node)) {
                    // A later traversal can reach nodes emitted earlier; add returns false for
                    // those, so each node appears once at its first post-order position.
                    if (visited.add(traversed)) {
                        sorted.add(traversed);
                    }
                }
            }
        }
        // Post-order puts every node after all its successors, so reversing puts it before them;
        // for example, a→b gives [b, a], then [a, b].
        Collections.reverse(sorted);
        return sorted;
    }

}
