/*
 * Accepts a territorial register code made of 2, 4, 7, 14 or 19 digits.
 */
package pl.ixranix.common.validation;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Krajowy Rejestr Urzędowy Podziału Terytorialnego Kraju (Polska).
 */
public final class TERYT {

    private TERYT() {
    }

    private static final Pattern WOJEWODZTWO = Pattern.compile("[0-9]{2}");

    private static final Pattern POWIAT = Pattern.compile("[0-9]{4}");

    private static final Pattern GMINA = Pattern.compile("[0-9]{7}");

    private static final Pattern MIEJSCOWOSC = Pattern.compile("[0-9]{14}");

    private static final Pattern ULICA = Pattern.compile("[0-9]{19}");

    private static final Pattern[] PATTERNS = {WOJEWODZTWO, POWIAT, GMINA, MIEJSCOWOSC, ULICA};

    public static boolean isValid(String teryt) {
        Preconditions.checkNotNull(teryt);
        // Only the length and digit content are checked. Which level matched is not reported, so
        // "1234567" passes as a commune-length code.
        return Arrays.stream(PATTERNS).anyMatch(p -> p.matcher(teryt).matches());
    }

}
