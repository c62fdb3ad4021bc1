/*
 * Validates a business register number of 9 or 14 digits. It picks the weight table by length,
 * weights the leading digits and compares the result modulo 11 with the last digit.
 */
package pl.ixranix.common.validation;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.regex.Pattern;

import pl.ixranix.common.base.Digits;
import pl.ixranix.common.primitives.ExtraInts;

/**
 * Rejestr Gospodarki Narodowej.
 * Numer REGON składa się z 9 lub 14 cyfr.
 */
public final class REGON {

    private REGON() {
    }

    private static final Pattern PATTERN = Pattern.compile("[0-9]{9}|[0-9]{14}");

    /**
     * Each table has one weight fewer than its number length, because the final digit is the check
     * digit.
     */
    private static final Map<Integer, int[]> WEIGHTS =
            ImmutableMap.of(
                    9, new int[]{8, 9, 2, 3, 4, 5, 6, 7},
                    14, new int[]{2, 4, 8, 5, 0, 9, 7, 3, 6, 1, 2, 4, 8});

    public static boolean isValid(String regon) {
        Preconditions.checkNotNull(regon);
        if (PATTERN.matcher(regon).matches()) {
            // The pattern admits only lengths 9 and 14, so the lookup always finds a table.
            int[] weights = WEIGHTS.get(regon.length());
            int[] digits = Digits.of(regon);
            int product = ExtraInts.product(ExtraInts.first(digits, -1), weights);
            int chsum = product % 11;
            // A remainder of 10 is taken as check digit 0.
            return ExtraInts.last(digits) == (chsum % 10);
        }
        return false;
    }

}
