/*
 * Reads each character of the string as one base-36 digit and collects the values, so "z9" gives
 * [35, 9].
 */
package pl.ixranix.common;

import com.google.common.collect.Lists;
import com.google.common.primitives.Ints;

import java.util.List;

public final class Base36 {

    private Base36() {
    }

    public static int[] digits(String s) {
        List<Integer> digits = Lists.newArrayList();
        for (String digit : Splitter.split(s)) {
            digits.add(Integer.parseInt(digit, 36));
        }
        return Ints.toArray(digits);
    }
}
