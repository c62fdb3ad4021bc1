/*
 * Exercises Index, filled through Index.Builder, as a sorted multimap from string keys to sets of
 * values with prefix queries, and also Radix.sort. The animals helper adds kot twice, so one key
 * holds two values. Key order comes from the char comparator chosen for the builder.
 */
package pl.ixranix.common.collect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class IndexTest {

    private static <V> Index.Builder<V> animals(Index.Builder<V> builder, V kot, V koza, V pies, V kot2) {
        return builder.put("kot", kot).put("koza", koza).put("pies", pies).put("kot", kot2);
    }

    @Test
    void looksUpKeysAndPrefixes() {
        // get matches whole keys only, so ko finds nothing. The prefix views keySet, keys, entries
        // and entrySet list kot and koza, and exclude k because it is shorter than the prefix ko.
        Index<Integer> index = animals(Index.<Integer>naturalOrder(), 1, 2, 3, 4).put("k", 5).build();
        assertEquals(Set.of(1, 4), index.get("kot"));
        assertEquals(Set.of(), index.get("ko"));
        assertEquals(List.of("kot", "koza"), List.copyOf(index.keySet("ko")));
        assertEquals(List.of("k", "kot", "koza", "pies"), List.copyOf(index.keySet()));
        // keys repeats a key once per value, so kot appears twice.
        assertEquals(List.of("kot", "kot", "koza"), List.copyOf(index.keys("ko")));
        assertEquals(List.of(Maps.immutableEntry("kot", 1), Maps.immutableEntry("kot", 4), Maps.immutableEntry("koza", 2)),
                ImmutableList.copyOf(index.entries("ko")));
        assertEquals(List.of(Maps.immutableEntry("kot", Set.of(1, 4)), Maps.immutableEntry("koza", Set.of(2))),
                ImmutableList.copyOf(index.entrySet("ko")));
        // values walk the keys in order k, kot, koza, pies, with each key's values in insertion
        // order, giving 5, 1, 4, 2, 3.
        assertEquals(List.of(5, 1, 4, 2, 3), index.values());
        assertTrue(index.containsKey("koza"));
        assertFalse(index.containsKey("ko"));
        assertTrue(index.containsPrefix("pi"));
        assertFalse(index.containsPrefix("pik"));
        assertEquals(List.of(), List.copyOf(index.keySet("a")));
    }

    @Test
    void keepsCustomOrder() {
        Index<Integer> reversed = animals(Index.<Integer>reverseOrder(), 1, 2, 3, 4).build();
        // Reversed char order puts koza before kot because z sorts after t.
        assertEquals(List.of("pies", "koza", "kot"), List.copyOf(reversed.keySet()));
        assertEquals(List.of("koza", "kot"), List.copyOf(reversed.keySet("ko")));

        // The comparator works per char, so Kot and kot count as one key holding 1 and 3, and
        // keys("KO") finds those two values.
        Index<Integer> caseless = Index.<Integer>orderedBy(Comparator.comparing(Character::toLowerCase))
                .put("Kot", 1).put("pies", 2).put("kot", 3).build();
        assertEquals(Set.of(1, 3), caseless.get("KOT"));
        assertEquals(2, caseless.keys("KO").size());
    }

    @Test
    void radixSortsStablyWithShorterStringsFirst() {
        List<String> natural = new ArrayList<>(List.of("b", "Ab", "a", "ba", "B", ""));
        Radix.sort(natural, Comparator.naturalOrder());
        // Order is char by char with a proper prefix first, so the empty string leads and b
        // precedes ba. Ab comes before B because A sorts before B.
        assertEquals(List.of("", "Ab", "B", "a", "b", "ba"), natural);

        List<String> caseless = new ArrayList<>(List.of("b", "Ab", "a", "ba", "B", ""));
        Radix.sort(caseless, Comparator.comparing(Character::toLowerCase));
        // Lowercasing makes b and B tie, and they keep their input order, b before B, because the
        // sort is stable.
        assertEquals(List.of("", "a", "Ab", "b", "B", "ba"), caseless);

        List<String> empty = new ArrayList<>();
        // An empty list is left unchanged.
        Radix.sort(empty, Comparator.naturalOrder());
        assertEquals(List.of(), empty);
    }
}
