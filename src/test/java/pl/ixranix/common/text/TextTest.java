/*
 * Tests the ROMAN format's output, parsing and the input it rejects.
 */
package pl.ixranix.common.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;

import org.junit.jupiter.api.Test;

class TextTest {

    @Test
    void romanFormat() throws ParseException {
        // Subtractive pairs: 1994 is M + CM + XC + IV.
        assertEquals("MCMXCIV", ExtraFormats.ROMAN.format(1994));
        assertEquals("MMMCMXCIX", ExtraFormats.ROMAN.format(3999));
        assertEquals(1994L, ExtraFormats.ROMAN.parse("MCMXCIV"));
        assertEquals(14L, ExtraFormats.ROMAN.parse("XIV"));
        // Only 1 to 3999 can be formatted; 0 and 4000 throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ExtraFormats.ROMAN.format(0));
        assertThrows(IllegalArgumentException.class, () -> ExtraFormats.ROMAN.format(4000));
        // Non-integer numbers are refused with UnsupportedOperationException rather than rounded.
        assertThrows(UnsupportedOperationException.class, () -> ExtraFormats.ROMAN.format(1.5));
        // Parsing accepts only canonical numerals, so four repeated I's and the pair IC both fail.
        assertThrows(ParseException.class, () -> ExtraFormats.ROMAN.parse("IIII"));
        assertThrows(ParseException.class, () -> ExtraFormats.ROMAN.parse("IC"));
    }
}
