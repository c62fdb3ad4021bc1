/*
 * Validates an eleven-digit personal number by its check digit.
 */
package pl.ixranix.common.validation;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;

import java.util.regex.Pattern;

import pl.ixranix.common.base.Digits;
import pl.ixranix.common.primitives.ExtraInts;

/**
 * Liczba przydzielana obywatelom Polski.
 */
public final class PESEL {

    private PESEL() {
    }

    private static final Pattern PATTERN = Pattern.compile("[0-9]{11}");

    private static final int[] WEIGHTS = {1, 3, 7, 9, 1, 3, 7, 9, 1, 3};

    /**
     * Appending weight 1 for the check digit makes the full weighted result over all eleven digits
     * a multiple of 10 for a valid number.
     */
    private static final int[] ONE = {1};

    public static boolean isValid(String pesel) {
        Preconditions.checkNotNull(pesel);
        if (PATTERN.matcher(pesel).matches()) {
            int[] digits = Digits.of(pesel);
            int product = ExtraInts.product(digits, Ints.concat(WEIGHTS, ONE));
            return product % 10 == 0;
        }
        return false;
    }

}
