/*
 * Checks the Guava predicates from CPredicates that test a collection for emptiness, for one
 * element, or for all elements of another collection.
 */
package pl.ixranix.common.predicates;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PredicatesTest {

    @Test
    void collectionPredicates() {
        assertTrue(CPredicates.isEmpty().apply(List.of()));
        assertFalse(CPredicates.isEmpty().apply(List.of(1)));
        assertTrue(CPredicates.contains(2).apply(Set.of(1, 2)));
        assertFalse(CPredicates.contains(3).apply(Set.of(1, 2)));
        List<Integer> wanted = new ArrayList<>(List.of(1));
        // containsAll reads the passed list at apply time, so adding 3 to it afterwards changes
        // the result.
        Predicate<Collection<?>> containsAll = CPredicates.containsAll(wanted);
        assertTrue(containsAll.apply(Set.of(1, 2)));
        wanted.add(3);
        assertFalse(containsAll.apply(Set.of(1, 2)));
        // A null collection is not treated as empty; the predicate throws NullPointerException.
        assertThrows(NullPointerException.class, () -> CPredicates.isEmpty().apply(null));
    }
}
