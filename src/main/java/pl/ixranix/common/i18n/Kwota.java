/*
 * Spells an amount given in grosze as Polish words: the whole units, the złoty word in its
 * matching form, "i", then the grosze and their word. The BigDecimal overload requires exactly two
 * decimal places and converts the amount to grosze first.
 */
package pl.ixranix.common.i18n;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.math.BigDecimal;

import org.checkerframework.checker.nullness.qual.NonNull;

/**
 * Klasa pomocnicza przy zapisie kwot w postaci tekstowej.
 */
public final class Kwota {

    private Kwota() {
    }

    /**
     * Forms indexed by wariant: 0 for one, 1 for the 2–4 pattern, 2 otherwise.
     */
    private static final String[] zl = {"złoty", "złote", "złotych"};

    private static final String[] gr = {"grosz", "grosze", "groszy"};

    public static String slownie(final long x) {
        Preconditions.checkArgument(x >= 0, "Liczba groszy musi być nieujemna, przekazano: %s", x);
        final long zlote = (x / 100);
        // For example, 12345 gives 123 whole units and 45 grosze.
        final long grosze = (x % 100);
        return Joiner.on(" ").join(liczbaSlownie(zlote), zl[wariant(zlote)],
                "i", liczbaSlownie(grosze), gr[wariant(grosze)]);
    }

    public static String slownie(final @NonNull BigDecimal x) {
        Preconditions.checkArgument(x.scale() == 2, "Liczba musi być poprawną kwotą, przekazano: %s", x);
        // Scale 2 rejects 12.3 and 12; movePointRight turns 12.34 into 1234, and longValueExact
        // throws ArithmeticException beyond long range.
        return slownie(x.movePointRight(2).longValueExact());
    }

    /**
     * Chooses the noun form: 1 gives 0, 2–4 gives 1, and 0 or 5–19 gives 2. Above 19 the last
     * digits decide; for example, 22 gives 1, while 21, 25 and 112 give 2.
     */
    private static int wariant(final long x) {
        assert x >= 0;
        if (x <= 0) {
            return 2;
        } else if (x <= 1) {
            return 0;
        } else if (x <= 4) {
            return 1;
        } else if (x <= 19) {
            return 2;
        } else if (x % 100 >= 12 && x % 100 <= 14) {
            // końcówki -12..-14 (np. 112) wymagają dopełniacza liczby mnogiej
            return 2;
        } else if (x % 10 <= 1) {
            return 2;
        } else if (x % 10 <= 4) {
            return 1;
        } else if (x % 10 <= 9) {
            return 2;
        } else {
            throw new AssertionError();
        }
    }

    private static String liczbaSlownie(final long x) {
        // Puts "jeden" before a bare power word, because a group equal to one is spoken without a
        // numeral. The (?U) flag makes \b treat ą as a letter, so inflected forms such as
        // "tysiące" don't match.
        return Liczebnik.glowny(x).replaceAll("(?U)\\b(?<liczebnik>tysiąc|milion|miliard|bilion|biliard|trylion)\\b", "jeden ${liczebnik}");
    }
}
