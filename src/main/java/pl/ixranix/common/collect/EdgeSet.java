package pl.ixranix.common.collect;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;

import java.util.AbstractSet;
import java.util.Iterator;

import org.jspecify.annotations.NullMarked;
import org.jspecify.annotations.Nullable;

/**
 * Unmodifiable view of the edges held as a child-to-parent map, one edge per child.
 */
@NullMarked
final class EdgeSet<N extends Object> extends AbstractSet<Edge<N>> {

  private final ImmutableMap<N, N> parents;

  EdgeSet(ImmutableMap<N, N> parents) {
    this.parents = checkNotNull(parents);
  }

  @Override
  public Iterator<Edge<N>> iterator() {
    return Iterators.transform(parents.entrySet().iterator(), entry -> new Edge<>(entry.getValue(), entry.getKey()));
  }

  @Override
  public int size() {
    return parents.size();
  }

  @Override
  public boolean contains(@Nullable Object object) {
    // True only when the child's parent is exactly the edge's parent.
    return object instanceof Edge<?> edge && parents.entrySet().contains(Maps.immutableEntry(edge.child(), edge.parent()));
  }
}
