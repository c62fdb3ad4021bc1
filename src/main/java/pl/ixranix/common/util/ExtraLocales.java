/*
 * Holds a shared locale constant for Polish as used in Poland.
 */
package pl.ixranix.common.util;

import java.util.Locale;

public final class ExtraLocales {

    private ExtraLocales() {
    }

    public static final Locale PL = new Locale("pl", "PL");

}
