package pl.ixranix.common.collect;

import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;
import com.google.common.primitives.Chars;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collection;
import java.util.Comparator;

import pl.ixranix.common.base.StringLength;
import pl.ixranix.common.utils.DiscreteDomains;

/**
 * Utility class that implements radix sort for strings.
 */
public final class Radix {

    private Radix() {
    }

    /**
     * Sorts given collection using radix sort. Sorting is performed by sequentially
     * putting every string under a key represented by <i>k</i>-th char, with <i>k</i>
     * going from the last position down to the first. Chars are converted to keys using
     * given comparator; chars that the comparator considers equal share the same key.
     * Strings shorter than <i>k</i> + 1 chars come first.
     *
     * @param collection collection to sort
     * @param comparator comparator used to map characters to keys
     */
    public static void sort(Collection<String> collection, Comparator<Character> comparator) {
        // Ordering.max throws on an empty iterable, so the length lookup below needs at least one
        // string.
        if (collection.isEmpty()) {
            return;
        }
        char[] characters = lookupTable(comparator);
        Function<Character, Character> key = lookupFunction(characters);
        int length = Ordering.<Integer>natural().max(Iterables.transform(collection, StringLength.INSTANCE));
        // Least significant position first: each pass must keep strings with equal keys in the
        // order left by the previous pass, or earlier positions' ordering is lost.
        for (int i = length - 1; i >= 0; i--) {
            Function<CharSequence, Character> charAt = charAt(i);
            Function<CharSequence, Character> function = Functions.compose(key, charAt);
            // A null key means the string ends before this position, so it sorts ahead of any
            // char.
            Ordering<Character> ordering = Ordering.<Character>natural().nullsFirst();
            // The index is built before clearing because it holds the only other reference to the
            // strings; the collection must support clear and addAll.
            Multimap<Character, String> index = UMultimaps.index(collection, function);
            collection.clear();
            for (Character character : ordering.sortedCopy(index.keySet())) {
                collection.addAll(index.get(character));
            }
        }
    }

    private static Function<CharSequence, Character> charAt(final int index) {
        return new Function<CharSequence, Character>() {

            @Override
            @SuppressFBWarnings(value = "NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE")
            public Character apply(CharSequence input) {
                // Returns null past the end instead of throwing, so strings of different lengths
                // share one pass.
                return index < input.length() ? input.charAt(index) : null;
            }
        };
    }

    private static Function<Character, Character> lookupFunction(final char[] characters) {
        return new Function<Character, Character>() {

            @Override
            public Character apply(Character input) {
                return input != null ? characters[input] : null;
            }
        };
    }

    /**
     * Returns lookup table for chars based on given comparator.
     *
     * @param comparator comparator
     * @return lookup table
     */
    private static char[] lookupTable(Comparator<Character> comparator) {

        char[] characters = sortedCopy(allCharacters(), comparator);
        char[] r = new char[characters.length];

        // Each group of comparator-equal chars maps to the position of its first member. For
        // example, if 'A' and 'a' compare equal at sorted positions 40 and 41, both map to 40.
        for (int i = 0, j; i < characters.length; i = j) {
            for (j = i; j < characters.length
                    && comparator.compare(characters[i], characters[j]) == 0; j++) {
                r[characters[j]] = Chars.checkedCast(i);
            }
        }

        return r;
    }

    /**
     * Returns copy of given array, sorted in a way defined in given comparator.
     *
     * @param characters  array of characters to be sorted
     * @param comparator  comparator defining ordering
     * @return copy of given array, sorted
     */
    private static char[] sortedCopy(char[] characters, Comparator<Character> comparator) {
        return Chars.toArray(Ordering.<Character>from(comparator).sortedCopy(Chars.asList(characters)));
    }

    /**
     * Returns array of all possible characters.
     *
     * @return array of all possible characters
     */
    private static char[] allCharacters() {
        // All 65536 char values, so any char can index the table.
        return Chars.toArray(ContiguousSet.create(Range.<Character>all(), DiscreteDomains.characters()));
    }
}
