package pl.ixranix.common.collect;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.Immutable;

import org.jspecify.annotations.NullMarked;

/**
 * One link of a Tree or a Forest, from a parent to one of its children.
 */
@Beta
@Immutable(containerOf = "N")
@NullMarked
public record Edge<N extends Object>(N parent, N child) {
}
