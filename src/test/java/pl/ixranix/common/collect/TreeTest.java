/*
 * Exercises Tree and Forest built from parent-child pairs: their edge sets, parent and child
 * lookups, parenthesised toString form, equality, and the indented drawing made by printTo. The
 * tree() and forest() factories build a fresh, equal structure on each call, so tests can compare
 * two separate builds. Builder misuse, such as an unknown parent, a repeated child, a node as its
 * own child or a repeated root, surfaces as IllegalStateException. Looking up a node that is not
 * in the structure gives IllegalArgumentException.
 */
package pl.ixranix.common.collect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;

class TreeTest {

    /**
     * Root r has children a and b, and c sits under a; each add names the parent first, and that
     * parent must already be in the builder, as the failing builds below show.
     */
    static Tree<String> tree() {
        return Tree.builder("r").add("r", "a").add("r", "b").add("a", "c").build();
    }

    static Forest<String> forest() {
        return Forest.<String>builder().add("r").add("r", "a").add("a", "c").add("s").add("s", "t").build();
    }

    @Test
    void edgesLinkEachChildToItsParent() {
        // The edge set holds one Edge(parent, child) per non-root node, so this tree has three
        // edges. The set is read-only and contains neither reversed pairs nor pairs that skip a
        // level.
        Set<Edge<String>> edges = tree().edges();
        assertEquals(Set.of(new Edge<>("r", "a"), new Edge<>("r", "b"), new Edge<>("a", "c")), edges);
        assertEquals(3, edges.size());
        assertTrue(edges.contains(new Edge<>("a", "c")));
        assertFalse(edges.contains(new Edge<>("r", "c")));
        assertFalse(edges.contains(new Edge<>("c", "a")));
        assertFalse(edges.contains("r"));
        assertThrows(UnsupportedOperationException.class, () -> edges.add(new Edge<>("b", "d")));
        assertThrows(UnsupportedOperationException.class, edges::clear);

        // A forest's edges cover all of its trees but never link one root to another.
        assertEquals(Set.of(new Edge<>("r", "a"), new Edge<>("a", "c"), new Edge<>("s", "t")), forest().edges());
        assertFalse(forest().edges().contains(new Edge<>("r", "s")));
    }

    @Test
    void buildsTreesTopDown() throws IOException {
        Tree<String> tree = tree();
        assertEquals(Optional.of("a"), tree.parent("c"));
        assertEquals(Optional.empty(), tree.parent("r"));
        assertEquals(Set.of("c"), tree.children("a"));
        assertEquals(Set.of(), tree.children("b"));
        // Each node prints as an opening parenthesis, its value, its children and a closing
        // parenthesis, so c nests inside a and b stands beside a.
        assertEquals("(r (a (c)) (b))", tree.toString());
        assertEquals(tree(), tree);
        // This tree has the same nodes but different parent links, so it must not be equal.
        assertFalse(tree.equals(Tree.builder("r").add("r", "a").add("a", "b").add("a", "c").build()));
        assertThrows(IllegalArgumentException.class, () -> tree.parent("x"));
        assertThrows(IllegalStateException.class, () -> Tree.builder("r").add("x", "a"));
        assertThrows(IllegalStateException.class, () -> Tree.builder("r").add("r", "a").add("r", "a"));
        assertThrows(IllegalStateException.class, () -> Tree.builder("r").add("r", "r"));
        StringBuilder printed = new StringBuilder();
        tree.printTo(printed);
        String n = System.lineSeparator();
        // A child that has later siblings gets ├── and the last child gets └──. Under a non-last
        // child, the indent carries │ followed by two no-break spaces and a space.
        assertEquals("r" + n + "├── a" + n + "│\u00A0\u00A0 └── c" + n + "└── b" + n, printed.toString());

        Forest<String> forest = forest();
        assertEquals(Set.of("r", "s"), forest.roots());
        assertEquals(Optional.of("s"), forest.parent("t"));
        assertEquals(Optional.empty(), forest.parent("s"));
        assertEquals("(r (a (c))) (s (t))", forest.toString());
        assertEquals(forest(), forest);
        assertThrows(IllegalArgumentException.class, () -> forest.children("x"));
        assertThrows(IllegalStateException.class, () -> Forest.<String>builder().add("r").add("r"));
        assertThrows(IllegalStateException.class, () -> Forest.<String>builder().add("r").add("s").add("r", "s"));
        printed.setLength(0);
        forest.printTo(printed);
        // Under a last child, as with a in the forest, the indent is four plain spaces because no
        // sibling line continues; each root starts at column zero.
        assertEquals("r" + n + "└── a" + n + "    └── c" + n + "s" + n + "└── t" + n, printed.toString());
    }
}
