/*
 * Holds an immutable rooted tree whose root is fixed when the builder is created, with every other
 * node placed under exactly one node added before it. The builder records nodes in insertion
 * order, a child-to-parent map and a parent-to-children multimap; build freezes these into the
 * fields read by the lookups, the printing methods and toString. A child must be new and its
 * parent already present, so the structure cannot form cycles and every node stays connected to
 * the root.
 */
package pl.ixranix.common.collect;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import com.google.common.annotations.Beta;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.errorprone.annotations.Immutable;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

import org.jspecify.annotations.NullMarked;
import org.jspecify.annotations.Nullable;

@Immutable(containerOf = "N")
@NullMarked
public final class Tree<N extends Object> {

  private final ImmutableSet<N> nodes;
  /**
   * Only non-root nodes are keys, so the root's missing entry becomes an empty Optional in parent.
   */
  private final ImmutableMap<N, N> parents;
  private final ImmutableSetMultimap<N, N> children;
  private final N root;

  private Tree(ImmutableSet<N> nodes, ImmutableMap<N, N> parents, ImmutableSetMultimap<N, N> children, N root) {
    this.nodes = checkNotNull(nodes);
    this.parents = checkNotNull(parents);
    this.children = checkNotNull(children);
    this.root = checkNotNull(root);
  }

  public N root() {
    return root;
  }

  public Optional<N> parent(N node) {
    checkNotNull(node);
    // An unknown node fails with IllegalArgumentException; for a leaf, children returns an empty
    // set.
    checkArgument(nodes.contains(node));
    N parent = parents.get(node);
    return Optional.ofNullable(parent);
  }

  public Set<N> children(N node) {
    checkNotNull(node);
    checkArgument(nodes.contains(node));
    return children.get(node);
  }

  public static <N extends Object> Builder<N> builder(N root) {
    return new Builder<>(root);
  }

  @NullMarked
  public static final class Builder<N extends Object> {

    private final ImmutableMap.Builder<N, N> parents;
    private final ImmutableSetMultimap.Builder<N, N> children;
    private final N root;
    private final Set<N> nodes;

    private Builder(N root) {
      parents = ImmutableMap.builder();
      children = ImmutableSetMultimap.builder();
      nodes = new LinkedHashSet<>();
      // Checked before anything is stored, so a null root fails with NullPointerException as soon
      // as the builder is created.
      checkNotNull(root);
      nodes.add(root);
      this.root = root;
    }

    public Builder<N> add(N parent, N child) {
      checkNotNull(parent);
      checkNotNull(child);
      // The parent must exist and the child must be new, otherwise IllegalStateException is
      // thrown; this also rejects reusing the root as a child.
      checkState(nodes.contains(parent));
      checkState(!nodes.contains(child));
      parents.put(child, parent);
      children.put(parent, child);
      nodes.add(child);
      return this;
    }

    public Tree<N> build() {
      return new Tree<>(ImmutableSet.copyOf(nodes), parents.build(), children.build(), root);
    }
  }

  @Beta
  public Set<N> nodes() {
    return nodes;
  }

  @Beta
  public Set<Edge<N>> edges() {
    // Derived from the parent map alone, one edge per non-root node, so a tree holding only its
    // root has no edges.
    return new EdgeSet<>(parents);
  }

  @Beta
  public void print() throws IOException {
    Printer
        .forTree(this::children)
        .print(root());
  }

  @Beta
  public void printTo(Appendable appendable) throws IOException {
    checkNotNull(appendable);
    Printer
        .forTree(this::children)
        .appendingTo(appendable)
        .print(root());
  }

  @Override
  public int hashCode() {
    // Consistent with equals, which also requires equal parent maps.
    return parents.hashCode();
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (object == this) {
      return true;
    }
    // The root is the one node that is not a key of the parent map, so nodes and parents together
    // determine it; set and map equality ignore insertion order.
    return object instanceof Tree<?> other && (nodes.equals(other.nodes) && parents.equals(other.parents));
  }

  @Override
  public String toString() {
    // For example, root a with children b and c, where b has child d, gives "(a (b (d)) (c))".
    return Stringifier
        .forTree(this::children)
        .stringify(root);
  }
}
