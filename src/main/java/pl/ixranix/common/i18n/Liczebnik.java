package pl.ixranix.common.i18n;

import com.google.common.annotations.Beta;

import pl.ixranix.common.grammar.Kategoria;

/**
 * Podstawowa klasa pomocnicza przy odmianie liczebników po przypadkach i wyliczaniu kwot.
 */
@Beta
public final class Liczebnik {

    private Liczebnik() {
    }

    /* Liczebnik główny słownie */
    public static String glowny(long l, Kategoria... k) {
        // A negative l throws IllegalArgumentException; for each category type, the last one
        // passed wins.
        return LiczebnikGlowny.slownie(l, k);
    }

    /* Liczebnik porządkowy słownie */
    public static String porzadkowy(long l, Kategoria... k) {
        return LiczebnikPorzadkowy.slownie(l, k);
    }

    /* Liczebnik zbiorowy słownie */
    public static String zbiorowy(long l, Kategoria... k) {
        return LiczebnikZbiorowy.slownie(l, k);
    }
}
