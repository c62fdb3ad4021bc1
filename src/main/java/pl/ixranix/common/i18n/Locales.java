package pl.ixranix.common.i18n;

import java.util.Locale;

/**
 * Holder for shared Locale constants; the private constructor blocks instantiation.
 */
public final class Locales {

    private Locales() {
    }

    /**
     * Lokalizacja identyfikująca język polski w konwencji polskiej.
     */
    public static final Locale PL = new Locale("pl", "PL");

}
