/*
 * Runs the same fixed-length splitting cases against both Splitter classes, each passed as a
 * BiFunction from text and lengths to pieces.
 */
package pl.ixranix.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.function.BiFunction;

import org.junit.jupiter.api.Test;

class SplitterTest {

    private static final List<BiFunction<String, int[], String[]>> SPLITTERS =
            List.of(Splitter::split, pl.ixranix.common.utils.Splitter::split);

    @Test
    void splitsIntoFixedLengths() {
        for (BiFunction<String, int[], String[]> split : SPLITTERS) {
            // A zero length yields an empty piece, and the lengths must sum to the text length: 2
            // + 2 = 4 fails against five chars. A negative length, or no lengths for empty text,
            // is rejected too.
            assertArrayEquals(new String[]{"ab", "", "cde"}, split.apply("abcde", new int[]{2, 0, 3}));
            assertThrows(IllegalArgumentException.class, () -> split.apply("abcde", new int[]{2, 2}));
            assertThrows(IllegalArgumentException.class, () -> split.apply("ab", new int[]{3, -1}));
            assertThrows(IllegalArgumentException.class, () -> split.apply("", new int[0]));
        }
    }
}
