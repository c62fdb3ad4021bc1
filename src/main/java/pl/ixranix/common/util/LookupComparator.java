/*
 * Turns any character comparator into a precomputed rank table so that later comparisons are plain
 * array lookups. Construction sorts every character of the domain with the given comparator, then
 * gives each run of mutually equal characters one shared rank. Comparisons then order characters
 * by rank. Equality and hash code depend only on the table, so two comparators that induce the
 * same order are equal.
 */
package pl.ixranix.common.util;

import com.google.common.base.Preconditions;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Range;
import com.google.common.primitives.Chars;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

import javax.annotation.Nonnull;

import pl.ixranix.common.collect.ExtraDiscreteDomains;

/**
 * Tablicowa implementacja binarnego comparatora porządkującego dla {@link Character}.
 */
public final class LookupComparator implements Comparator<Character>, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Indexed by character value; each entry holds the position of the first member of its
     * equality group in the sorted order.
     */
    private final char[] lookup;

    public LookupComparator(@Nonnull Comparator<? super Character> comparator) {
        lookup = lookup(Preconditions.checkNotNull(comparator));
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof LookupComparator) {
            LookupComparator that = (LookupComparator) object;
            return Arrays.equals(lookup, that.lookup);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(lookup);
    }

    @Override
    public int compare(Character c1, Character c2) {
        // Unboxes both arguments, so a null character throws NullPointerException.
        return Character.compare(lookup[c1], lookup[c2]);
    }

    private static char[] lookup(Comparator<? super Character> comparator) {
        char[] ordering = ordering(comparator);
        char[] lookup = new char[ordering.length];
        // The outer index jumps to the end of each run of equal characters. For example, if 'a'
        // and 'A' compare equal at sorted positions 97 and 98, both get rank 97, and the next
        // character gets rank 99.
        for (int i = 0; i < ordering.length; ) {
            int j = i;
            for (; j < ordering.length; j++) {
                if (comparator.compare(ordering[i], ordering[j]) == 0) {
                    // The index cannot exceed the table length minus one, so the checked cast to
                    // char stays in range for a full character domain.
                    lookup[ordering[j]] = Chars.checkedCast(i);
                } else {
                    break;
                }
            }
            i = j;
        }
        return lookup;
    }

    private static char[] ordering(Comparator<? super Character> comparator) {
        ContiguousSet<Character> characters = ContiguousSet.create(Range.all(), ExtraDiscreteDomains.characters());
        return Chars.toArray(ImmutableList.sortedCopyOf(comparator, characters));
    }

}
