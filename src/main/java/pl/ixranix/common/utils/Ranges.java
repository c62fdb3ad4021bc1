/*
 * Builds Guava ranges from optional endpoints and turns sorted keys into consecutive segments. An
 * absent endpoint means unbounded on that side, so every named shape funnels through downTo and
 * upTo, whose results range combines by intersection.
 */
package pl.ixranix.common.utils;

import com.google.common.base.Functions;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.BoundType;
import com.google.common.collect.Maps;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.common.collect.TreeRangeMap;

import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;

public final class Ranges {

    private Ranges() {
    }

    /**
     * Each key starts a segment running up to the next key: keys 1->a and 5->b give [1..5)->a and
     * [5..+inf)->b, because the later atLeast(5) put overwrites the tail of atLeast(1). Values
     * below the smallest key map to nothing.
     */
    public static <C extends Comparable<?>, V> RangeMap<C, V> asRangeMap(NavigableMap<C, V> map) {
        Preconditions.checkNotNull(map);
        RangeMap<C, V> rangeMap = TreeRangeMap.create();
        // Ascending key order is what lets each later put cut off the earlier open-ended range.
        for (C key : map.navigableKeySet()) {
            rangeMap.put(Range.atLeast(key), map.get(key));
        }
        return rangeMap;
    }

    public static <C extends Comparable<?>> Set<Range<C>> asSetOfRanges(NavigableSet<C> set) {
        // Wraps the set as a map with a constant dummy value, so each element starts its own
        // range; {1, 5} yields [1..5) and [5..+inf), which stay separate because plain put does
        // not merge equal values.
        return asRangeMap(Maps.asMap(set, Functions.constant(void.class))).asMapOfRanges().keySet();
    }

    /**
     * An absent endpoint gives the full range instead of a bounded one.
     */
    public static <C extends Comparable<?>> Range<C> downTo(Optional<C> endpoint, BoundType boundType) {
        return endpoint.isPresent() ? Range.downTo(endpoint.get(), boundType) : Range.<C>all();
    }

    public static <C extends Comparable<?>> Range<C> upTo(Optional<C> endpoint, BoundType boundType) {
        return endpoint.isPresent() ? Range.upTo(endpoint.get(), boundType) : Range.<C>all();
    }

    public static <C extends Comparable<?>> Range<C> range(Optional<C> lower, BoundType lowerType, Optional<C> upper, BoundType upperType) {
        Range<C> lowerBound = downTo(lower, lowerType);
        Range<C> upperBound = upTo(upper, upperType);
        // Intersecting with Range.all leaves the other bound unchanged, so two absent endpoints
        // give all values. Bounds that do not meet, such as lower 5 and upper 3, make intersection
        // throw IllegalArgumentException.
        return lowerBound.intersection(upperBound);
    }

    public static <C extends Comparable<?>> Range<C> open(Optional<C> lower, Optional<C> upper) {
        return range(lower, BoundType.OPEN, upper, BoundType.OPEN);
    }

    public static <C extends Comparable<?>> Range<C> closed(Optional<C> lower, Optional<C> upper) {
        return range(lower, BoundType.CLOSED, upper, BoundType.CLOSED);
    }

    public static <C extends Comparable<?>> Range<C> closedOpen(Optional<C> lower, Optional<C> upper) {
        return range(lower, BoundType.CLOSED, upper, BoundType.OPEN);
    }

    public static <C extends Comparable<?>> Range<C> openClosed(Optional<C> lower, Optional<C> upper) {
        return range(lower, BoundType.OPEN, upper, BoundType.CLOSED);
    }

    public static <C extends Comparable<?>> Range<C> lessThan(Optional<C> endpoint) {
        return upTo(endpoint, BoundType.OPEN);
    }

    public static <C extends Comparable<?>> Range<C> atMost(Optional<C> endpoint) {
        return Ranges.upTo(endpoint, BoundType.CLOSED);
    }

    public static <C extends Comparable<?>> Range<C> greaterThan(Optional<C> endpoint) {
        return downTo(endpoint, BoundType.OPEN);
    }

    public static <C extends Comparable<?>> Range<C> atLeast(Optional<C> endpoint) {
        return downTo(endpoint, BoundType.CLOSED);
    }
}
