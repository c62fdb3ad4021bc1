/*
 * Tests the small function objects, ASCII and dash char matchers, firstNonNull and the
 * fixed-length Separator of pl.ixranix.common.base. ALL_CHARS holds every char value once, in
 * ascending order. The matcher tests share it read-only, so their counts cover the whole char
 * range.
 */
package pl.ixranix.common.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class BaseTest {

    private static final String ALL_CHARS = allChars();

    private static String allChars() {
        StringBuilder builder = new StringBuilder();
        // The loop stops below MAX_VALUE because any char satisfies c <= MAX_VALUE and c++ wraps
        // to 0. MAX_VALUE is therefore appended afterwards, giving all 65536 values.
        for (char c = Character.MIN_VALUE; c < Character.MAX_VALUE; c++) {
            builder.append(c);
        }
        return builder.append(Character.MAX_VALUE).toString();
    }

    @Test
    void functions() {
        assertEquals(List.of('a', 'ż'), CharactersOf.INSTANCE.apply("aż"));
        assertEquals(2, CollectionSize.INSTANCE.apply(List.of(1, 2)));
        // The emoji is one code point but a surrogate pair of two chars, so the length counts
        // UTF-16 chars.
        assertEquals(2, StringLength.INSTANCE.apply("😀"));
        Locale turkish = Locale.forLanguageTag("tr");
        assertEquals("ı", new ToLowerCase(turkish).apply("I"));
        assertEquals("İ", new ToUpperCase(turkish).apply("i"));
        assertEquals("i", new ToLowerCase(Locale.ROOT).apply("I"));
        assertEquals("12", ToString.function().apply(12));
        // A null argument throws NullPointerException rather than yielding the text null.
        assertThrows(NullPointerException.class, () -> ToString.function().apply(null));
    }

    @Test
    void charMatchers() {
        // Counts over all chars show the matchers take only ASCII: exactly 10 digits and 26
        // letters per case. An Arabic-Indic digit and ą are left out.
        assertEquals(10, ExtraCharMatchers.asciiDigit().countIn(ALL_CHARS));
        assertEquals(26, ExtraCharMatchers.asciiLowerCase().countIn(ALL_CHARS));
        assertEquals(26, ExtraCharMatchers.asciiUpperCase().countIn(ALL_CHARS));
        assertEquals(52, ExtraCharMatchers.asciiLetter().countIn(ALL_CHARS));
        assertEquals(62, ExtraCharMatchers.asciiLetterOrDigit().countIn(ALL_CHARS));
        assertFalse(ExtraCharMatchers.asciiDigit().matches('\u0663'));
        assertFalse(ExtraCharMatchers.asciiLetter().matches('ą'));
        // retainFrom keeps matches in ALL_CHARS order, so each matched char appears once in
        // ascending code order. The last assertion shows the hyphen and dash sets do not overlap.
        assertEquals("-\u00AD\u2010\u2011", ExtraCharMatchers.hyphen().retainFrom(ALL_CHARS));
        assertEquals("\u2012\u2013\u2014\u2015\u2053", ExtraCharMatchers.dash().retainFrom(ALL_CHARS));
        assertTrue(ExtraCharMatchers.hyphen().and(ExtraCharMatchers.dash()).matchesNoneOf(ALL_CHARS));
    }

    @Test
    void firstNonNull() {
        // Arguments are checked left to right and the first non-null wins, for two up to five
        // arguments. When all are null it throws.
        assertEquals("a", ExtraObjects.firstNonNull(null, "a"));
        assertEquals("a", ExtraObjects.firstNonNull("a", "b"));
        assertEquals("b", ExtraObjects.firstNonNull(null, null, "b"));
        assertEquals("c", ExtraObjects.firstNonNull(null, null, "c", "d"));
        assertEquals("e", ExtraObjects.firstNonNull(null, null, null, null, "e"));
        assertThrows(NullPointerException.class, () -> ExtraObjects.firstNonNull(null, null));
        assertThrows(NullPointerException.class, () -> ExtraObjects.firstNonNull(null, null, null, null, null));
    }

    @Test
    void separatorCutsFixedLengths() {
        // Lengths 2, 1, 3 require input of exactly six chars, so five or seven fail. Unlike
        // Splitter, a zero length is refused when the separator is built, as are negative lengths
        // and an empty list.
        Separator separator = Separator.fixedLengths(2, 1, 3);
        assertEquals(List.of("ab", "c", "def"), separator.separateToList("abcdef"));
        assertEquals(List.of("ab", "c", "def"), ImmutableList.copyOf(separator.separate(new StringBuilder("abcdef"))));
        assertEquals(List.of("ab", "c", "def"), separator.separateToStream("abcdef").toList());
        assertThrows(IllegalArgumentException.class, () -> separator.separateToList("abcde"));
        assertThrows(IllegalArgumentException.class, () -> separator.separateToList("abcdefg"));
        assertThrows(IllegalArgumentException.class, () -> Separator.fixedLengths(2, 0));
        assertThrows(IllegalArgumentException.class, () -> Separator.fixedLengths(-1));
        assertThrows(IllegalArgumentException.class, Separator::fixedLengths);
    }
}
