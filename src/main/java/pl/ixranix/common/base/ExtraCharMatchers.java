package pl.ixranix.common.base;

import com.google.common.base.CharMatcher;

/**
 * Dostawca matcherów rozszerzających te dostępne w {@link CharMatcher}.
 */
public final class ExtraCharMatchers {

    private ExtraCharMatchers() {
    }

    /**
     * Matches only the ten ASCII digits, so digits from other scripts do not match.
     */
    public static CharMatcher asciiDigit() {
        return CharMatcher.inRange('0', '9');
    }

    /**
     * Only the 26 unaccented Latin lower-case letters match, so letters with diacritics such as
     * 'ą' are rejected.
     */
    public static CharMatcher asciiLowerCase() {
        return CharMatcher.inRange('a', 'z');
    }

    public static CharMatcher asciiUpperCase() {
        return CharMatcher.inRange('A', 'Z');
    }

    /**
     * Matches exactly 52 characters, with no diacritics.
     */
    public static CharMatcher asciiLetter() {
        return asciiLowerCase().or(asciiUpperCase());
    }

    public static CharMatcher asciiLetterOrDigit() {
        return asciiLetter().or(asciiDigit());
    }

    /**
     * Matcher dopasowujący wszystkie odmiany dywizu (hyphen).
     * <p>
     * Lista znaków wygląda następująco:
     * <ul>
     * <li>ASCII: U+002D</li>
     * <li>Soft hyphen: U+00AD</li>
     * <li>Hyphen: U+2010</li>
     * <li>Non-breaking hyphen: U+2011</li>
     * </ul>
     *
     * @return matcher dopasowujący wszystkie odmiany dywizu.
     */
    public static CharMatcher hyphen() {
        // The matcher holds no state, so one shared instance serves every caller.
        return Hyphen.INSTANCE;
    }

    /**
     * Matcher dopasowujący wszystkie odmiany myślnika (dash).
     * <p>
     * Lista znaków wygląda następująco:
     * <ul>
     * <li>Figure dash: U+2012</li>
     * <li>En dash: U+2013</li>
     * <li>Em dash: U+2014</li>
     * <li>Horizontal bar (quotation dash): U+2015</li>
     * <li>Swung dash: U+2053</li>
     * </ul>
     * Hyphen jak i hyphen-minus pomijamy.
     *
     * @return matcher dopasowujący wszystkie odmiany myślnika.
     */
    public static CharMatcher dash() {
        return Dash.INSTANCE;
    }

    private static final class Hyphen extends CharMatcher {

        private static final CharMatcher INSTANCE = new Hyphen();

        @Override
        public boolean matches(char c) {
            return switch (c) {
                case '\u002D', // Hyphen-minus, ASCII
                        '\u00AD', // Soft hyphen - hyphen use when line breaks
                        '\u2010', // Hyphen
                        '\u2011' // Non-breaking hyphen
                        -> true;
                default -> false;
            };
        }

        @Override
        public String toString() {
            return "ExtraCharMatchers.hypen()";
        }
    }

    private static final class Dash extends CharMatcher {

        private static final CharMatcher INSTANCE = new Dash();

        @Override
        public boolean matches(char c) {
            return switch (c) {
                // U+2010 and U+2011 belong to hyphen() and not here, so the two matchers never
                // overlap and can be combined with or().
                case '\u2012', // Figure dash
                        '\u2013', // En dash
                        '\u2014', // Em dash
                        '\u2015', // Horizontal bar (quotation dash)
                        '\u2053' // Swung dash
                        -> true;
                default -> false;
            };
        }

        @Override
        public String toString() {
            return "ExtraCharMatchers.dash()";
        }
    }
}
