/*
 * Checks that ULists and ExtraLists agree on common prefixes and suffixes, both for a pair of
 * lists and for a list of lists, including the cases where nothing is shared and where no lists
 * are given.
 */
package pl.ixranix.common.collect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class ListsTest {

    @Test
    void commonPrefixAndSuffix() {
        List<Integer> a = List.of(1, 2, 3);
        List<Integer> b = List.of(1, 2, 4);
        List<Integer> c = List.of(0, 2, 3);
        // Lists a and b match in their first two elements and differ at the third, so the prefix
        // stops at [1, 2]; a and c differ only at the head, so their shared suffix is [2, 3].
        assertEquals(List.of(1, 2), ULists.commonPrefix(a, b));
        assertEquals(List.of(1, 2), ExtraLists.commonPrefix(a, b));
        assertEquals(List.of(2, 3), ULists.commonSuffix(a, c));
        assertEquals(List.of(2, 3), ExtraLists.commonSuffix(a, c));
        assertEquals(List.of(), ULists.commonPrefix(b, c));
        assertEquals(List.of(), ExtraLists.commonPrefix(b, c));
        // With several lists the result can be no longer than the shortest one, here the
        // single-element [1].
        assertEquals(List.of(1), ULists.commonPrefix(List.of(a, b, List.of(1))));
        assertEquals(List.of(1), ExtraLists.commonPrefix(List.of(a, b, List.of(1))));
        assertEquals(List.of(3), ULists.commonSuffix(List.of(a, c, List.of(3))));
        assertEquals(List.of(3), ExtraLists.commonSuffix(List.of(a, c, List.of(3))));
        // An empty list of lists yields an empty prefix rather than an exception.
        assertEquals(List.of(), ULists.commonPrefix(List.<List<Integer>>of()));
        assertEquals(List.of(), ExtraLists.commonPrefix(List.<List<Integer>>of()));
    }
}
