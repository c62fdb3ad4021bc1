/*
 * Holds an immutable forest of distinct nodes, in which each node is either a root or the child of
 * exactly one node added before it. The nested builder records nodes in insertion order, each
 * child's parent in a map and each parent's children in a multimap, and build freezes these into
 * the read-only fields that the lookups, printing and toString all share. A child can only attach
 * to a node that is already present, so no cycle can form.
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
public final class Forest<N extends Object> {

  /**
   * Keeps the builder's insertion order; lookups check it to reject nodes that are not in the
   * forest.
   */
  private final ImmutableSet<N> nodes;
  /**
   * Maps each non-root node to its single parent; roots have no entry, which parent reports as an
   * empty Optional.
   */
  private final ImmutableMap<N, N> parents;
  private final ImmutableSetMultimap<N, N> children;
  private final ImmutableSet<N> roots;

  private Forest(ImmutableSet<N> nodes, ImmutableMap<N, N> parents, ImmutableSetMultimap<N, N> children, ImmutableSet<N> roots) {
    this.nodes = checkNotNull(nodes);
    this.parents = checkNotNull(parents);
    this.children = checkNotNull(children);
    this.roots = checkNotNull(roots);
  }

  public Set<N> roots() {
    return roots;
  }

  public Optional<N> parent(N node) {
    checkNotNull(node);
    // An unknown node fails with IllegalArgumentException, while a known root yields an empty
    // Optional rather than an exception.
    checkArgument(nodes.contains(node));
    N parent = parents.get(node);
    return Optional.ofNullable(parent);
  }

  public Set<N> children(N node) {
    checkNotNull(node);
    checkArgument(nodes.contains(node));
    // For a leaf the multimap returns an empty set, never null.
    return children.get(node);
  }

  public static <N extends Object> Builder<N> builder() {
    return new Builder<>();
  }

  @NullMarked
  public static final class Builder<N extends Object> {

    private final ImmutableMap.Builder<N, N> parents;
    private final ImmutableSetMultimap.Builder<N, N> children;
    private final ImmutableSet.Builder<N> roots;
    private final Set<N> nodes;

    private Builder() {
      parents = ImmutableMap.builder();
      children = ImmutableSetMultimap.builder();
      roots = ImmutableSet.builder();
      nodes = new LinkedHashSet<>();
    }

    public Builder<N> add(N root) {
      checkNotNull(root);
      // A node already present, whether root or child, fails with IllegalStateException, which
      // keeps every node unique.
      checkState(!nodes.contains(root));
      roots.add(root);
      nodes.add(root);
      return this;
    }

    public Builder<N> add(N parent, N child) {
      checkNotNull(parent);
      checkNotNull(child);
      // The parent must already exist and the child must be new, so each child gets exactly one
      // parent; adding the same child twice fails here rather than at build.
      checkState(nodes.contains(parent));
      checkState(!nodes.contains(child));
      parents.put(child, parent);
      children.put(parent, child);
      nodes.add(child);
      return this;
    }

    public Forest<N> build() {
      return new Forest<>(ImmutableSet.copyOf(nodes), parents.build(), children.build(), roots.build());
    }
  }

  @Beta
  public Set<N> nodes() {
    return nodes;
  }

  @Beta
  public Set<Edge<N>> edges() {
    // Edges come from the child-to-parent map alone, one per non-root node.
    return new EdgeSet<>(parents);
  }

  @Beta
  public void print() throws IOException {
    Printer
        .forTree(this::children)
        .print(roots());
  }

  @Beta
  public void printTo(Appendable appendable) throws IOException {
    checkNotNull(appendable);
    Printer
        .forTree(this::children)
        .appendingTo(appendable)
        .print(roots());
  }

  @Override
  public int hashCode() {
    // Hashing only the parent map stays consistent with equals, since equal forests have equal
    // parent maps; childless lone roots do not affect the hash.
    return parents.hashCode();
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (object == this) {
      return true;
    }
    // Roots are not compared directly, because every node that is not a key of the parent map is a
    // root, so nodes and parents together fix them; set and map equality ignore insertion order.
    return object instanceof Forest<?> other && (nodes.equals(other.nodes) && parents.equals(other.parents));
  }

  @Override
  public String toString() {
    // Each root becomes a parenthesized group with its subtree nested inside, and groups are
    // separated by spaces; for example, root a with children b and c plus a lone root d gives "(a
    // (b) (c)) (d)".
    return Stringifier
        .forTree(this::children)
        .stringify(roots);
  }
}
