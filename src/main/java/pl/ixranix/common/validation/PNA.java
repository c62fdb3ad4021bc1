/*
 * Accepts a postal code made of exactly five digits.
 */
package pl.ixranix.common.validation;

import com.google.common.base.Preconditions;

import java.util.regex.Pattern;

/**
 * Pocztowy Numer Adresowy.
 */
public final class PNA {

    private PNA() {
    }

    private static final Pattern PATTERN = Pattern.compile("[0-9]{5}");

    public static boolean isValid(String pna) {
        Preconditions.checkNotNull(pna);
        // A dashed form such as "00-950" does not match.
        return PATTERN.matcher(pna).matches();
    }

}
