package pl.ixranix.common.util;

import com.google.common.base.Preconditions;
import com.google.common.collect.Comparators;
import com.google.common.collect.Lists;

import java.util.Comparator;

import javax.annotation.Nonnull;

/**
 * Porównuje ciągi znaków znak po znaku wg zadanego komparatora znaków.
 */
public final class LexicographicalComparator implements Comparator<String> {

    private final Comparator<String> comparator;

    /**
     * The first unequal pair of chars decides, and a proper prefix sorts first, so "ko" precedes
     * "kot".
     */
    public LexicographicalComparator(@Nonnull Comparator<? super Character> comparator) {
        Comparator<Iterable<Character>> lexicographical = Comparators.lexicographical(Preconditions.checkNotNull(comparator));
        this.comparator = Comparator.comparing(Lists::charactersOf, lexicographical);
    }

    @Override
    public int compare(String s1, String s2) {
        return comparator.compare(s1, s2);
    }

}
