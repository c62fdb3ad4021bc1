package pl.ixranix.common.i18n;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.util.Comparator;

/**
 * Porównuje ciągi znaków z uwzględnieniem naturalnej kolejności liczb zawartych w nazwie.
 * <p>
 * Natural order comparison of string. Supports decimal number.
 * Leading zeroes of numeric parts are ignored.
 */
public class AlphanumComparator implements Comparator<String> {

    private static final CharMatcher zeroes = CharMatcher.is('0').precomputed();
    private static final CharMatcher digits = CharMatcher.inRange('0', '9').precomputed();
    private static final CharMatcher chars = digits.negate();

    /**
     * Orders digit runs numerically without parsing, so any length works: drop leading zeroes,
     * then shorter is smaller, then text order. "007" vs "12" compares "7" with "12" and is
     * smaller.
     */
    private static final Comparator<String> dcomparator = (String s1, String s2) -> {
        final String _s1 = zeroes.trimLeadingFrom(s1);
        final String _s2 = zeroes.trimLeadingFrom(s2);
        int r = Integer.compare(_s1.length(), _s2.length());
        return r != 0 ? r : _s1.compareTo(_s2);
    };

    private final Comparator<String> comparator;

    /**
     * Tworzy komparator porównujący ciągi znaków z uwzględnieniem naturalnej kolejności liczb zawartych w nazwie.
     */
    public AlphanumComparator() {
        this.comparator = Ordering.natural();
    }

    /**
     * Tworzy komparator porównujący ciągi znaków z uwzględnieniem naturalnej kolejności liczb zawartych w nazwie
     * i podanego komparatora.
     *
     * @param comparator komparator dla fragmentów nienumerycznych
     */
    public AlphanumComparator(Comparator<String> comparator) {
        this.comparator = Preconditions.checkNotNull(comparator);
    }

    @Override
    public int compare(String s1, String s2) {
        String _s1 = s1, _s2 = s2;
        // Each pass strips one leading run, all digits or all non-digits, from both strings. Null
        // input throws.
        while (!_s1.isEmpty() && !_s2.isEmpty()) {
            int d1 = digits.indexIn(_s1);
            int d2 = digits.indexIn(_s2);
            int c1 = chars.indexIn(_s1);
            int c2 = chars.indexIn(_s2);

            int _d1 = d1 >= 0 ? d1 : _s1.length();
            int _c1 = c1 >= 0 ? c1 : _s1.length();
            int _d2 = d2 >= 0 ? d2 : _s2.length();
            int _c2 = c2 >= 0 ? c2 : _s2.length();

            // One of the two indices is 0, so the larger is the run's length: "ab12" gives 2.
            int i1 = Math.max(_d1, _c1);
            int i2 = Math.max(_d2, _c2);

            // Numeric rules apply only when both runs are digits; a digit run against text goes to
            // the text comparator.
            Comparator<String> c = _d1 == 0 && _d2 == 0 ? dcomparator : comparator;
            int r = c.compare(_s1.substring(0, i1), _s2.substring(0, i2));
            if (r != 0) return r;

            _s1 = _s1.substring(i1);
            _s2 = _s2.substring(i2);
        }
        // All runs tied: the string with more left sorts after; "a01" and "a1" compare equal.
        return Integer.compare(_s1.length(), _s2.length());
    }

}
