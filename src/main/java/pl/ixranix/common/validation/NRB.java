/*
 * Validates a Polish account number by prefixing "PL" and applying the IBAN check, so it must
 * start with two digits.
 */
package pl.ixranix.common.validation;

import com.google.common.base.Preconditions;

/**
 * Numer Rachunku Bankowego.
 */
public final class NRB {

    private NRB() {
    }

    public static boolean isValid(String nrb) {
        Preconditions.checkNotNull(nrb);
        return IBAN.isValid("PL" + nrb);
    }

}
