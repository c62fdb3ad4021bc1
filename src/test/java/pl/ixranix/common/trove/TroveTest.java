/*
 * Tests the Trove-backed map, set and set-multimap factories, including how they collapse
 * duplicates.
 */
package pl.ixranix.common.trove;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.SetMultimap;

import gnu.trove.map.hash.THashMap;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class TroveTest {

    @Test
    void factories() {
        THashMap<String, Integer> map = TMaps.newTHashMap();
        map.put("a", 1);
        assertEquals(1, map.get("a"));
        // The varargs and collection factories both drop repeated elements.
        assertEquals(Set.of("a", "b"), TSets.newTHashSet("a", "a", "b"));
        assertEquals(Set.of(1, 2), TSets.newTHashSet(List.of(1, 2, 1)));
        SetMultimap<String, Integer> multimap = TMultimaps.newTHashSetMultimap();
        multimap.put("k", 1);
        // A repeated key-value pair is ignored, so the size is 3: two values under "k" and one
        // under "l".
        multimap.put("k", 1);
        multimap.put("k", 2);
        multimap.put("l", 1);
        assertEquals(Set.of(1, 2), multimap.get("k"));
        assertEquals(3, multimap.size());
    }
}
