/*
 * Turns a tree given as a successors function into nested parenthesized text by recursion: each
 * node becomes an opening parenthesis, the node's text, its children's groups separated by spaces,
 * and a closing parenthesis, so a leaf x yields "(x)". Recursion depth follows the depth of the
 * tree.
 */
package pl.ixranix.common.collect;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.annotations.Beta;
import com.google.common.graph.SuccessorsFunction;

import java.util.StringJoiner;

import org.jspecify.annotations.NullMarked;

@Beta
@NullMarked
final class Stringifier<N extends Object> {

  private final SuccessorsFunction<N> tree;

  private Stringifier(SuccessorsFunction<N> tree) {
    this.tree = checkNotNull(tree);
  }

  public static <N extends Object> Stringifier<N> forTree(SuccessorsFunction<N> tree) {
    return new Stringifier<>(tree);
  }

  public String stringify(N node) {
    StringJoiner joiner = new StringJoiner(" ", "(", ")");
    joiner.add(String.valueOf(node));
    for (N child : tree.successors(node)) {
      joiner.add(stringify(child));
    }
    return joiner.toString();
  }

  public String stringify(Iterable<? extends N> nodes) {
    // No surrounding parentheses are added here, and an empty iterable yields an empty string.
    StringJoiner joiner = new StringJoiner(" ");
    for (N node : nodes) {
      joiner.add(stringify(node));
    }
    return joiner.toString();
  }
}
