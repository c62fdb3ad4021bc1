/*
 * Turns a character comparator into a precomputed table: every character from the domain is sorted
 * once, each maps to the sorted position where its run of equal characters starts, and comparing
 * then reduces to comparing those positions.
 */
package pl.ixranix.common.i18n;

import com.google.common.base.Function;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;
import com.google.common.primitives.Chars;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Comparator;

import javax.annotation.Nonnull;

import pl.ixranix.common.utils.DiscreteDomains;

public class LookupComparator implements Comparator<Character> {

    private final Comparator<Character> comparator;

    public LookupComparator(@Nonnull Comparator<Character> comparator) {
        this.comparator = Ordering.<Character>natural().onResultOf(lookupFunction(lookupTable(comparator)));
    }

    @Override
    public int compare(Character c1, Character c2) {
        return comparator.compare(c1, c2);
    }

    private static Function<Character, Character> lookupFunction(final char[] lookup) {
        return new Function<Character, Character>() {
            @Override @SuppressFBWarnings("NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE") public Character apply(Character c) {
                // The char is used directly as an array index, so the table must be indexed by
                // char value; a null argument fails on unboxing.
                return lookup[c];
            }
        };
    }

    private static char[] lookupTable(Comparator<Character> comparator) {
        final char[] characters = sorted(characters(), comparator);
        final char[] lookup = new char[characters.length];
        int j;
        // A run starts at i, and j advances while characters still compare equal to characters[i];
        // the first unequal j starts the next run. If 'A' and 'a' compared equal at positions 65
        // and 66, both would map to 65.
        for (int i = 0; i < characters.length; i = j) {
            for (j = i; j < characters.length && comparator.compare(characters[i], characters[j]) == 0; j++) {
                lookup[characters[j]] = Chars.checkedCast(i);
            }
        }
        return lookup;
    }

    private static char[] sorted(char[] characters, Comparator<Character> comparator) {
        return Chars.toArray(Ordering.from(comparator).sortedCopy(Chars.asList(characters)));
    }

    private static char[] characters() {
        return Chars.toArray(ContiguousSet.create(Range.<Character>all(), DiscreteDomains.characters()));
    }

}
