/*
 * Formats and parses Roman numerals for whole numbers from 1 to 3999. Both directions walk the
 * paired value and numeral tables from the largest entry downward and never step back up. The
 * numeral is therefore built or read greedily from its highest place. Parsing first checks the
 * whole text against a strict pattern, and only then scans it.
 */
package pl.ixranix.common.text;

import com.google.common.base.Preconditions;
import com.google.common.base.Verify;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.regex.Pattern;

/**
 * Uwaga: obsługiwane wartości to zakres liczb od <code>1</code> do <code>3999</code>.
 */
final class RomanFormat extends NumberFormat {

    private static final long serialVersionUID = 1L;

    /**
     * Accepts only canonical uppercase numerals, one group each for thousands, hundreds, tens and
     * units; the pattern alone also matches an empty string.
     */
    private static final Pattern wzorzec = Pattern.compile("M{0,3}(CM|CD|D?C{0,3})(XC|XL|L?X{0,3})(IX|IV|V?I{0,3})");

    private static final long[] liczby = {1L, 4L, 5L, 9L, 10L, 40L, 50L, 90L, 100L, 400L, 500L, 900L, 1_000L};

    private static final String[] litery = {"I", "IV", "V", "IX", "X", "XL", "L", "XC", "C", "CD", "D", "CM", "M"};

    static {
        // Index i in one table pairs with index i in the other, and both loops rely on that.
        Verify.verify(liczby.length == litery.length);
    }

    @Override
    @Deprecated
    public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
        // Only whole numbers are supported, so a double argument is always rejected.
        throw new UnsupportedOperationException();
    }

    @Override
    public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
        Preconditions.checkArgument(number > 0, "Liczba musi być większa od 0");
        Preconditions.checkArgument(number < 4_000, "Liczba musi być mniejsza od 4000");
        int i = liczby.length - 1;
        assert i >= 0;
        // For 1994 the loop appends M, CM, XC and IV. The index i is never reset, which lets MMM
        // reuse the same entry.
        while (number > 0L) {
            do {
                if (liczby[i] <= number) {
                    toAppendTo.append(litery[i]);
                    number -= liczby[i];
                    break;
                }
                i--;
                assert i >= 0;
            } while (true);
        }
        return toAppendTo;
    }

    @Override
    public Number parse(String source, ParsePosition parsePosition) {
        Preconditions.checkArgument(!source.isEmpty(), "Tekst nie może być pusty");
        // Returns null without moving the parse position when the text is not a valid numeral.
        if (!wzorzec.matcher(source).matches()) {
            return null;
        }
        long number = 0L;
        int i = litery.length - 1;
        assert i >= 0;
        while (parsePosition.getIndex() < source.length()) {
            do {
                // For XIV the scan takes X at index 4, then falls through to IV at index 1, giving
                // 14.
                if (source.startsWith(litery[i], parsePosition.getIndex())) {
                    parsePosition.setIndex(parsePosition.getIndex() + litery[i].length());
                    number += liczby[i];
                    break;
                }
                i--;
                assert i >= 0;
            } while (true);
        }
        return number;
    }

    @Override
    public boolean isParseIntegerOnly() {
        return true;
    }

}
