/*
 * Writes a tree as indented lines with box-drawing connectors, depth first, printing each child's
 * subtree before later siblings. The tree is any successors function, and output goes to standard
 * output unless appendingTo supplies another Appendable. Instead of recursing, print keeps a stack
 * of child iterators, one per open level, and whether each ancestor iterator still has elements
 * decides between a vertical bar and blank indentation for that level.
 */
package pl.ixranix.common.collect;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.annotations.Beta;
import com.google.common.base.StandardSystemProperty;
import com.google.common.graph.SuccessorsFunction;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import org.jspecify.annotations.NullMarked;

@Beta
@NullMarked
final class Printer<N extends Object> {

  private final SuccessorsFunction<N> tree;
  private final Appendable appendable;

  private Printer(SuccessorsFunction<N> tree, Appendable appendable) {
    this.tree = checkNotNull(tree);
    this.appendable = checkNotNull(appendable);
  }

  public static <N extends Object> Printer<N> forTree(SuccessorsFunction<N> tree) {
    return new Printer<>(tree, System.out);
  }

  public Printer<N> appendingTo(Appendable appendable) {
    return new Printer<>(tree, appendable);
  }

  public void print(N node) throws IOException {
    appendable.append(node.toString());
    appendable.append(StandardSystemProperty.LINE_SEPARATOR.value());
    // The bottom of the stack holds the root's child iterator, and the top holds the deepest open
    // level.
    Deque<Iterator<? extends N>> stack = new ArrayDeque<>();
    stack.push(tree.successors(node).iterator());
    while (!stack.isEmpty()) {
      // Popped before the indentation loop, so the loop sees only ancestor levels; an exhausted
      // iterator is simply dropped, which closes that level.
      Iterator<? extends N> top = stack.pop();
      if (top.hasNext()) {
        // Ancestor levels are walked from the outermost to the innermost one
        for (Iterator<Iterator<? extends N>> levels = stack.descendingIterator(); levels.hasNext(); ) {
          Iterator<? extends N> element = levels.next();
          // Both variants are four characters wide; a bar means that ancestor level still has
          // siblings to come.
          appendable.append(element.hasNext() ? "│\u00A0\u00A0 " : "    ");
        }
        N next = top.next();
        appendable.append(top.hasNext() ? "├── " : "└── ");
        // Pushing the parent iterator back and then the child's iterator makes the child's subtree
        // print before the next sibling; a with children b (which has child c) and d prints a, ├──
        // b, │   └── c, └── d.
        stack.push(top);
        stack.push(tree.successors(next).iterator());
        appendable.append(next.toString());
        appendable.append(StandardSystemProperty.LINE_SEPARATOR.value());
      }
    }
  }

  public void print(Iterable<? extends N> nodes) throws IOException {
    for (N node : nodes) {
      print(node);
    }
  }
}
