/*
 * Exposes a shared Roman numeral format as a constant.
 */
package pl.ixranix.common.text;

import java.text.NumberFormat;

public final class ExtraFormats {

    private ExtraFormats() {
    }

    public static final NumberFormat ROMAN = new RomanFormat();

}
