/*
 * Parses each character of a string as a base-36 digit, so "9Az" gives [9, 10, 35].
 */
package pl.ixranix.common.utils;

import com.google.common.collect.Lists;
import com.google.common.primitives.Ints;

import java.util.List;

public final class Digits {

    private Digits() {
    }

    public static int[] of(String s) {
        List<Integer> digits = Lists.newArrayList();
        for (String digit : Splitter.split(s)) {
            // A character that is not a base-36 digit throws NumberFormatException.
            digits.add(Integer.parseInt(digit, 36));
        }
        return Ints.toArray(digits);
    }
}
