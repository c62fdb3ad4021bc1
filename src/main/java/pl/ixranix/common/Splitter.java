/*
 * Cuts strings into pieces, either one string per char or consecutive substrings whose lengths are
 * given in order. Base36 uses the per-char form to get its digits.
 */
package pl.ixranix.common;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.List;

import pl.ixranix.common.primitives.UInts;

public final class Splitter {

    private Splitter() {
    }

    /**
     * Splits by char, not by code point, so a surrogate pair yields two strings; an empty string
     * yields an empty array.
     */
    public static String[] split(String s) {
        List<String> characters = Lists.newArrayList();
        for (char character : s.toCharArray()) {
            characters.add(String.valueOf(character));
        }
        return Iterables.toArray(characters, String.class);
    }

    /**
     * Lengths must be non-negative and sum exactly to s.length(), so every char lands in exactly
     * one piece. For example, "abcde" with [2,0,3] gives "ab", "", "cde". An empty length array is
     * rejected by Ints.min.
     */
    public static String[] split(String s, int[] l) {
        Preconditions.checkNotNull(s, "s is null");
        Preconditions.checkNotNull(l, "l is null");
        Preconditions.checkArgument(Ints.min(l) >= 0, "min(l) < 0");
        Preconditions.checkArgument(UInts.sum(l) == s.length(), "sum(l) != s.length()");
        List<String> components = new ArrayList<String>();
        int from = 0;
        for (int length : l) {
            String component = s.substring(from, from + length);
            components.add(component);
            from += length;
        }
        return Iterables.toArray(components, String.class);
    }
}
