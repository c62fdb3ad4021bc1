/*
 * Builds Guava ranges from optional endpoints, where an absent endpoint leaves that side
 * unbounded. It also turns a sorted map into a range map keyed by half-open intervals. The
 * two-sided builders all go through range, which intersects a lower half-range from downTo with an
 * upper half-range from upTo.
 */
package pl.ixranix.common;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.BoundType;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.common.collect.TreeRangeMap;

import java.util.NavigableMap;

public final class Ranges {

    private Ranges() {
    }

    /**
     * Keys are visited in ascending order and each put covers [key, +∞), overwriting the tail of
     * the previous entry. So keys 0→a and 10→b end up as [0,10)→a and [10,+∞)→b, and values below
     * the smallest key map to nothing.
     */
    public static <C extends Comparable<?>, V> RangeMap<C, V> asRangeMap(NavigableMap<C, V> map) {
        Preconditions.checkNotNull(map);
        RangeMap<C, V> rangeMap = TreeRangeMap.create();
        for (C key : map.navigableKeySet()) {
            rangeMap.put(Range.atLeast(key), map.get(key));
        }
        return rangeMap;
    }


    /**
     * With both endpoints absent, the intersection of two Range.all() is Range.all(). If the two
     * sides do not connect, for example lower 5 closed and upper 3 closed, Guava's intersection
     * throws IllegalArgumentException.
     */
    public static <C extends Comparable<?>> Range<C> range(Optional<C> lower, BoundType lowerType, Optional<C> upper, BoundType upperType) {
        Range<C> lowerBound = downTo(lower, lowerType);
        Range<C> upperBound = upTo(upper, upperType);
        return lowerBound.intersection(upperBound);
    }

    public static <C extends Comparable<?>> Range<C> open(Optional<C> lower, Optional<C> upper) {
        return Ranges.<C>range(lower, BoundType.OPEN, upper, BoundType.OPEN);
    }

    public static <C extends Comparable<?>> Range<C> closed(Optional<C> lower, Optional<C> upper) {
        return Ranges.<C>range(lower, BoundType.CLOSED, upper, BoundType.CLOSED);
    }

    public static <C extends Comparable<?>> Range<C> closedOpen(Optional<C> lower, Optional<C> upper) {
        return Ranges.<C>range(lower, BoundType.CLOSED, upper, BoundType.OPEN);
    }

    public static <C extends Comparable<?>> Range<C> openClosed(Optional<C> lower, Optional<C> upper) {
        return Ranges.<C>range(lower, BoundType.OPEN, upper, BoundType.CLOSED);
    }

    /**
     * The one-sided helpers below share one rule: a present endpoint gives the usual Guava
     * half-range, and an absent one gives Range.all().
     */
    public static <C extends Comparable<?>> Range<C> lessThan(Optional<C> endpoint) {
        return endpoint.isPresent() ? Range.lessThan(endpoint.get()) : Range.<C>all();
    }

    public static <C extends Comparable<?>> Range<C> atMost(Optional<C> endpoint) {
        return endpoint.isPresent() ? Range.atMost(endpoint.get()) : Range.<C>all();
    }

    /**
     * Takes the bound type as an argument, so range can serve all four open/closed combinations
     * through this method and downTo.
     */
    public static <C extends Comparable<?>> Range<C> upTo(Optional<C> endpoint, BoundType boundType) {
        return endpoint.isPresent() ? Range.upTo(endpoint.get(), boundType) : Range.<C>all();
    }

    public static <C extends Comparable<?>> Range<C> greaterThan(Optional<C> endpoint) {
        return endpoint.isPresent() ? Range.greaterThan(endpoint.get()) : Range.<C>all();
    }

    public static <C extends Comparable<?>> Range<C> atLeast(Optional<C> endpoint) {
        return endpoint.isPresent() ? Range.atLeast(endpoint.get()) : Range.<C>all();
    }

    public static <C extends Comparable<?>> Range<C> downTo(Optional<C> endpoint, BoundType boundType) {
        return endpoint.isPresent() ? Range.downTo(endpoint.get(), boundType) : Range.<C>all();
    }
}
