/*
 * Splits a string either into one string per char, or into consecutive pieces whose lengths come
 * from an array. The lengths must be non-negative and add up exactly to the string length, so the
 * pieces cover it with no gap or remainder.
 */
package pl.ixranix.common.utils;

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

    public static String[] split(String s) {
        List<String> characters = Lists.newArrayList();
        // Works per UTF-16 char, so a surrogate pair becomes two separate strings.
        for (char character : s.toCharArray()) {
            characters.add(String.valueOf(character));
        }
        return Iterables.toArray(characters, String.class);
    }

    public static String[] split(String s, int[] l) {
        Preconditions.checkNotNull(s, "s is null");
        Preconditions.checkNotNull(l, "l is null");
        // Ints.min throws on an empty array, so at least one length is needed even for an empty
        // string.
        Preconditions.checkArgument(Ints.min(l) >= 0, "min(l) < 0");
        Preconditions.checkArgument(UInts.sum(l) == s.length(), "sum(l) != s.length()");
        List<String> list = new ArrayList<String>();
        // beginIndex advances by each length once it is consumed: "abcdef" with {2, 0, 4} gives
        // "ab", "", "cdef".
        for (int beginIndex = 0, lengthIndex = 0; lengthIndex < l.length; beginIndex += l[lengthIndex++]) {
            list.add(s.substring(beginIndex, beginIndex + l[lengthIndex]));
        }
        return Iterables.toArray(list, String.class);
    }
}
