/*
 * Tests two ExtraGraphs algorithms. The first is the size of a maximum bipartite matching, given
 * the left and right node sets and an adjacency predicate. The second is a topological ordering of
 * a Guava graph, which must reject cycles and undirected graphs.
 */
package pl.ixranix.common.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.graph.EndpointPair;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class GraphTest {

    @Test
    void maximumBipartiteMatching() {
        Map<Integer, Set<String>> edges = Map.of(1, Set.of("a", "b"), 2, Set.of("a"), 3, Set.of("a"));
        // Nodes 1, 2 and 3 all reach a, but only 1 reaches b, so at most two pairs fit: 1 with b,
        // plus 2 or 3 with a. Node c is never reachable.
        assertEquals(2, ExtraGraphs.maximumBipartiteMatching(Set.of(1, 2, 3), Set.of("a", "b", "c"), (u, v) -> edges.get(u).contains(v)));
        // With u <= v, pairing each number with itself gives a perfect matching of size three.
        assertEquals(3, ExtraGraphs.maximumBipartiteMatching(Set.of(1, 2, 3), Set.of(1, 2, 3), (u, v) -> u <= v));
        assertEquals(0, ExtraGraphs.maximumBipartiteMatching(Set.of(1, 2), Set.of("a"), (u, v) -> false));
    }

    @Test
    void topologicalOrdering() {
        MutableGraph<String> graph = GraphBuilder.directed().build();
        graph.putEdge("c", "d");
        graph.putEdge("a", "b");
        graph.putEdge("b", "c");
        graph.putEdge("a", "c");
        graph.putEdge("e", "c");
        graph.addNode("f");
        List<String> ordering = ExtraGraphs.topologicalOrdering(graph);
        // The ordering must list every node exactly once, including the isolated f, and place each
        // edge's source before its target.
        assertEquals(graph.nodes(), Set.copyOf(ordering));
        assertEquals(graph.nodes().size(), ordering.size());
        for (EndpointPair<String> edge : graph.edges()) {
            assertTrue(ordering.indexOf(edge.source()) < ordering.indexOf(edge.target()), edge.toString());
        }

        // Adding d to a closes the cycle a, b, c, d, a, so no ordering exists.
        graph.putEdge("d", "a");
        assertThrows(IllegalArgumentException.class, () -> ExtraGraphs.topologicalOrdering(graph));
        MutableGraph<String> undirected = GraphBuilder.undirected().build();
        undirected.putEdge("a", "b");
        assertThrows(IllegalArgumentException.class, () -> ExtraGraphs.topologicalOrdering(undirected));
    }
}
