package pl.ixranix.common.collect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

class TreeTest {

    static Tree<String> tree() {
        return Tree.builder("r").add("r", "a").add("r", "b").add("a", "c").build();
    }

    static Forest<String> forest() {
        return Forest.<String>builder().add("r").add("r", "a").add("a", "c").add("s").add("s", "t").build();
    }

    @Test
    void edgesLinkEachChildToItsParent() {
        Set<Edge<String>> edges = tree().edges();
        assertEquals(Set.of(new Edge<>("r", "a"), new Edge<>("r", "b"), new Edge<>("a", "c")), edges);
        assertEquals(3, edges.size());
        assertTrue(edges.contains(new Edge<>("a", "c")));
        assertFalse(edges.contains(new Edge<>("r", "c")));
        assertFalse(edges.contains(new Edge<>("c", "a")));
        assertFalse(edges.contains("r"));
        assertThrows(UnsupportedOperationException.class, () -> edges.add(new Edge<>("b", "d")));
        assertThrows(UnsupportedOperationException.class, edges::clear);

        assertEquals(Set.of(new Edge<>("r", "a"), new Edge<>("a", "c"), new Edge<>("s", "t")), forest().edges());
        assertFalse(forest().edges().contains(new Edge<>("r", "s")));
    }
}
