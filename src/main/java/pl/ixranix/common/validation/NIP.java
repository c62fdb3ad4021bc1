/*
 * Validates a ten-digit tax number by its check digit.
 */
package pl.ixranix.common.validation;

import com.google.common.base.Preconditions;

import java.util.regex.Pattern;

import pl.ixranix.common.base.Digits;
import pl.ixranix.common.primitives.ExtraInts;

/**
 * Numer Identyfikacji Podatkowej.
 */
public final class NIP {

    private NIP() {
    }

    private static final Pattern PATTERN = Pattern.compile("[0-9]{10}");

    private static final int[] WEIGHTS = {6, 5, 7, 2, 3, 4, 5, 6, 7};

    public static boolean isValid(String nip) {
        Preconditions.checkNotNull(nip);
        if (PATTERN.matcher(nip).matches()) {
            int[] digits = Digits.of(nip);
            // The leading digits are weighted with WEIGHTS and reduced modulo 11. A remainder of
            // 10 equals no single digit, so such numbers always fail.
            int product = ExtraInts.product(ExtraInts.first(digits, -1), WEIGHTS);
            int chsum = product % 11;
            return ExtraInts.last(digits) == chsum;
        }
        return false;
    }

}
