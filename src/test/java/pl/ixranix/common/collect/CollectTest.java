/*
 * Covers array slicing, contiguous sets and discrete domains for char and java.time types,
 * iterable helpers, navigable-map lookups with defaults, multiset builders and indexed stream
 * iteration. Many cases pair an Extra* helper with its U* counterpart on the same input. Several
 * checks iterate a returned Iterable twice to show it can be traversed again with the same
 * elements.
 */
package pl.ixranix.common.collect;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.base.Equivalence;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Multiset;
import com.google.common.collect.RangeMap;

import java.time.LocalDate;
import java.time.Year;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class CollectTest {

    @Test
    void arrayPrefixesAndSuffixes() {
        Integer[] a = {1, 2, 3, 4, 5};
        // A positive count takes that many from the front (first) or the back (last). A negative
        // count drops that many from the other end, so first(a, -2) is {1, 2, 3} and last(a, -2)
        // is {3, 4, 5}. Counts past the length clamp to the whole array or to empty.
        Integer[][] expected = {{1, 2}, {1, 2, 3}, a, {}, {4, 5}, {3, 4, 5}, a, {}};
        assertArrayEquals(expected, new Integer[][]{ExtraArrays.first(a, 2), ExtraArrays.first(a, -2), ExtraArrays.first(a, 7), ExtraArrays.first(a, -7),
                ExtraArrays.last(a, 2), ExtraArrays.last(a, -2), ExtraArrays.last(a, 7), ExtraArrays.last(a, -7)});
        assertArrayEquals(expected, new Integer[][]{UArrays.first(a, 2), UArrays.first(a, -2), UArrays.first(a, 7), UArrays.first(a, -7),
                UArrays.last(a, 2), UArrays.last(a, -2), UArrays.last(a, 7), UArrays.last(a, -7)});
        // Without a count, first and last return a single element and throw
        // IllegalArgumentException on an empty array.
        assertEquals(List.of(1, 5, 1, 5), List.of(ExtraArrays.first(a), ExtraArrays.last(a), UArrays.first(a), UArrays.last(a)));
        // The Class argument gives the element type of the new array, so the result can be held as
        // a String[].
        String[] strings = UArrays.transform(a, i -> "x" + i, String.class);
        assertArrayEquals(new String[]{"x1", "x2", "x3", "x4", "x5"}, strings);
        Integer[] empty = {};
        assertThrows(IllegalArgumentException.class, () -> ExtraArrays.first(empty));
        assertThrows(IllegalArgumentException.class, () -> ExtraArrays.last(empty));
        assertThrows(IllegalArgumentException.class, () -> UArrays.first(empty));
        assertThrows(IllegalArgumentException.class, () -> UArrays.last(empty));
    }

    @Test
    void contiguousSetsAndDomains() {
        assertEquals(List.of('a', 'b', 'c'), ImmutableList.copyOf(ExtraContiguousSets.closed('a', 'c')));
        assertEquals(List.of(), ImmutableList.copyOf(ExtraContiguousSets.closedOpen('a', 'a')));
        // 2024 is a leap year, so the closed range from 27 Feb to 1 Mar holds 27, 28 and 29 Feb
        // and 1 Mar. In 2023 the closedOpen range to 2 Mar holds 27 and 28 Feb and 1 Mar.
        assertEquals(4, ExtraContiguousSets.closed(LocalDate.of(2024, 2, 27), LocalDate.of(2024, 3, 1)).size());
        assertEquals(3, ExtraContiguousSets.closedOpen(LocalDate.of(2023, 2, 27), LocalDate.of(2023, 3, 2)).size());
        assertEquals(List.of(YearMonth.of(2024, 12), YearMonth.of(2025, 1)),
                ImmutableList.copyOf(ExtraContiguousSets.closed(YearMonth.of(2024, 12), YearMonth.of(2025, 1))));
        // closedOpen excludes the upper month, so December to January keeps only December.
        assertEquals(1, ExtraContiguousSets.closedOpen(YearMonth.of(2024, 12), YearMonth.of(2025, 1)).size());
        assertEquals(List.of(Year.of(2023), Year.of(2024), Year.of(2025)), ImmutableList.copyOf(ExtraContiguousSets.closed(Year.of(2023), Year.of(2025))));
        assertEquals(2, ExtraContiguousSets.closedOpen(Year.of(2023), Year.of(2025)).size());
        assertThrows(IllegalArgumentException.class, () -> ExtraContiguousSets.closed('c', 'a'));

        // next and previous return null past the type's last or first value instead of throwing.
        // distance is signed: 'd' to 'a' is -3, and January 2024 to February 2025 is 13 months.
        assertNull(ExtraDiscreteDomains.characters().next(Character.MAX_VALUE));
        assertNull(ExtraDiscreteDomains.localDates().previous(LocalDate.MIN));
        assertNull(ExtraDiscreteDomains.yearMonths().next(YearMonth.from(LocalDate.MAX)));
        assertNull(ExtraDiscreteDomains.years().next(Year.of(Year.MAX_VALUE)));
        assertEquals(-3, ExtraDiscreteDomains.characters().distance('d', 'a'));
        assertEquals(13, ExtraDiscreteDomains.yearMonths().distance(YearMonth.of(2024, 1), YearMonth.of(2025, 2)));
        assertEquals(3, ExtraDiscreteDomains.years().distance(Year.of(10), Year.of(13)));
    }

    @Test
    void iterables() {
        List<List<Integer>> lists = List.of(List.of(1, 2, 3), List.of(1, 2, 4, 5), List.of(1, 2));
        // Elements are kept while every list agrees at that position, so the shortest list [1, 2]
        // bounds the prefix. Iterating twice checks the result is not a one-shot iterator.
        Iterable<Integer> prefix = ExtraIterables.commonPrefix(lists);
        assertEquals(List.of(1, 2), ImmutableList.copyOf(prefix));
        assertEquals(List.of(1, 2), ImmutableList.copyOf(prefix));
        assertEquals(List.of(1, 2), ImmutableList.copyOf(ExtraIterables.commonPrefix(List.of(1, 2, 3), List.of(1, 2, 4))));
        // No lists at all gives an empty prefix.
        assertEquals(List.of(), ImmutableList.copyOf(ExtraIterables.commonPrefix(List.<List<Integer>>of())));
        assertEquals(List.of(1, 2), ULists.commonPrefix(lists));

        // getUnique returns the element only when all elements are equal. Differing elements or an
        // empty iterable give the default, which may be null.
        assertEquals(1, ExtraIterables.getUnique(List.of(1, 1, 1), 0));
        assertEquals(1, UIterables.getUnique(List.of(1, 1, 1), 0));
        assertEquals(0, ExtraIterables.getUnique(List.of(1, 1, 2), 0));
        assertEquals(0, UIterables.getUnique(List.of(1, 1, 2), 0));
        assertEquals(0, ExtraIterables.getUnique(List.of(), 0));
        assertEquals(0, UIterables.getUnique(List.of(), 0));
        assertNull(UIterables.getUnique(List.of(1, 2), null));
        // tryGetUnique is empty when elements differ and also when the only value is null, since
        // neither Optional type holds null.
        assertEquals(Optional.empty(), ExtraIterables.tryGetUnique(Arrays.asList(1, null)));
        assertEquals(Optional.empty(), ExtraIterables.tryGetUnique(Arrays.asList(null, null)));
        assertEquals(com.google.common.base.Optional.absent(), UIterables.tryGetUnique(Arrays.asList(null, null)));
        assertEquals(List.of(1, 3), List.of(ExtraIterables.getFirst(List.of(1, 2, 3)), ExtraIterables.getLast(List.of(1, 2, 3))));

        // limit takes elements while the predicate holds and stops at the first failure, so the
        // later 1 is never reached. If the first element fails, the result is empty.
        Iterable<Integer> limited = ExtraIterables.limit(List.of(0, 1, 2, 3, 4, 5, 1), n -> n < 3);
        assertEquals(List.of(0, 1, 2), ImmutableList.copyOf(limited));
        assertEquals(List.of(0, 1, 2), ImmutableList.copyOf(limited));
        assertEquals(List.of(), ImmutableList.copyOf(ExtraIterators.limit(List.of(5, 1).iterator(), n -> n < 3)));

        // Only adjacent equivalent elements collapse, keeping the first of each run. The two
        // leading nulls merge into one, and the final a stays because b sits between.
        assertEquals(Arrays.asList(null, "a", "b", "a"),
                Lists.newArrayList(ExtraIterables.collapseDuplicates(Arrays.asList(null, null, "a", "a", "b", "a"), Equivalence.equals())));
        // With a comparator, elements that compare as 0 count as equivalent, so A folds into the
        // preceding a and B into b.
        assertEquals(List.of("a", "b", "a"),
                ImmutableList.copyOf(ExtraIterables.collapseDuplicates(List.of("a", "A", "b", "B", "a"), String.CASE_INSENSITIVE_ORDER)));
    }

    @Test
    void maps() {
        NavigableMap<Integer, String> map = ImmutableSortedMap.of(0, "a", 10, "b");
        // Each key opens a range up to the next key, so -1 lies below every range and 10 starts
        // the range of b.
        RangeMap<Integer, String> rangeMap = ExtraMaps.toRangeMap(map);
        assertEquals(Arrays.asList(null, "a", "b"), Arrays.asList(rangeMap.get(-1), rangeMap.get(9), rangeMap.get(10)));

        // floor and ceiling include the probe key, while lower and higher exclude it. Nothing lies
        // strictly below 0 or strictly above 10, so those lookups fall back to the default.
        assertEquals(List.of("a", "b", "a", "b", "-", "-", "a", "b"), List.of(UMaps.floorValue(map, 5, "-"), UMaps.ceilingValue(map, 5, "-"),
                UMaps.floorValue(map, 0, "-"), UMaps.ceilingValue(map, 10, "-"), UMaps.lowerValue(map, 0, "-"), UMaps.higherValue(map, 10, "-"),
                UMaps.firstValue(map, "-"), UMaps.lastValue(map, "-")));
        assertEquals("-", UMaps.firstValue(new TreeMap<Integer, String>(), "-"));
        // A key mapped to null returns null, not the default; the default applies only when no
        // entry exists.
        TreeMap<Integer, String> nullValue = new TreeMap<>();
        nullValue.put(1, null);
        assertNull(UMaps.firstValue(nullValue, "-"));
    }

    @Test
    void multisets() {
        // The function gives each element's count: a twice, and b zero times, so b is omitted. A
        // negative count throws.
        assertEquals(ImmutableMultiset.of("a", "a"), UMultisets.toMultiset(Set.of("a", "b"), s -> s.equals("a") ? 2 : 0));
        assertThrows(IllegalArgumentException.class, () -> UMultisets.toMultiset(Set.of("a"), s -> -1));
        // Iteration follows the source set's order, here reversed, so b comes before a. When built
        // from a map, the values are counts and a TreeMap's sorted key order is kept.
        Multiset<String> reversed = UMultisets.toMultiset(ImmutableSortedSet.orderedBy(Comparator.<String>reverseOrder()).add("a", "b").build(), s -> 1);
        assertEquals(List.of("b", "a"), ImmutableList.copyOf(reversed));
        assertEquals(List.of("a", "b", "b"), ImmutableList.copyOf(UMultisets.toMultiset(new TreeMap<>(Map.of("b", 2, "a", 1)))));
        assertEquals(ImmutableMultiset.of("a", "b", "b"), UMultisets.toMultiset(Map.of("b", 2, "a", 1)));
    }

    @Test
    void forEachWithIndex() {
        List<String> sequential = new ArrayList<>();
        // Indices start at 0 and follow encounter order.
        ExtraStreams.forEachWithIndex(List.of("a", "b", "c").stream(), (value, index) -> sequential.add(index + value));
        assertEquals(List.of("0a", "1b", "2c"), sequential);

        // With a parallel stream the action may run on several threads, so results go into a
        // ConcurrentHashMap. Element i sits at position i of the range, so each index must equal
        // its value and all 1000 must appear.
        Map<Long, Integer> parallel = new ConcurrentHashMap<>();
        ExtraStreams.forEachWithIndex(IntStream.range(0, 1000).boxed().parallel(), (value, index) -> parallel.put(index, value));
        assertEquals(1000, parallel.size());
        parallel.forEach((index, value) -> assertEquals(index.intValue(), value));
    }
}
