/*
 * Runs two parallel sets of string comparators, one in this package and one in
 * pl.ixranix.common.util, and checks that each pair orders input identically. The alphanumeric
 * comparators compare digit runs by numeric value and the rest through a delegate comparator. The
 * localized comparators take a locale and a Collator strength, and the lookup comparators order
 * characters through a supplied comparator. The last two tests check the date words from Data and
 * the numerals from LiczbaRzymska.
 */
package pl.ixranix.common.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Ordering;

import java.text.Collator;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

import pl.ixranix.common.grammar.Przypadek;
import pl.ixranix.common.util.ExtraLocales;

class I18nTest {

    /**
     * The names mix case, leading zeros and multi-digit numbers, so plain string order and
     * alphanumeric order disagree.
     */
    private static final List<String> NAMES = List.of("b", "a10", "A3", "a02b", "a2", "a1");

    @Test
    void alphanumComparators() {
        // With the default delegate, uppercase A3 sorts before every a-name. Then a1 < a2 < a02b <
        // a10, because 2 and 02 compare equal, the shorter a2 comes first, and 10 exceeds 2.
        List<String> natural = List.of("A3", "a1", "a2", "a02b", "a10", "b");
        assertEquals(natural, Ordering.from(new AlphanumComparator()).sortedCopy(NAMES));
        assertEquals(natural, Ordering.from(new pl.ixranix.common.util.AlphanumComparator()).sortedCopy(NAMES));
        List<String> caseless = List.of("a1", "a2", "a02b", "A3", "a10", "b");
        // With a case-insensitive delegate, A3 falls by its number 3 between a02b and a10.
        assertEquals(caseless, Ordering.from(new AlphanumComparator(String.CASE_INSENSITIVE_ORDER)).sortedCopy(NAMES));
        assertEquals(caseless, Ordering.from(new pl.ixranix.common.util.AlphanumComparator(String.CASE_INSENSITIVE_ORDER)).sortedCopy(NAMES));
        for (Comparator<String> comparator : List.of(new AlphanumComparator(), new pl.ixranix.common.util.AlphanumComparator())) {
            // Digit runs too long for a long still compare by magnitude (twenty nines sort below a
            // one followed by twenty zeros). Leading zeros are ignored, a proper prefix sorts
            // first, and a digit run sorts before a letter.
            assertTrue(comparator.compare("x99999999999999999999", "x100000000000000000000") < 0);
            assertEquals(0, comparator.compare("a01", "a1"));
            assertTrue(comparator.compare("a", "a1") < 0);
            assertTrue(comparator.compare("1a", "a") < 0);
        }
    }

    @Test
    void localizedComparators() {
        List<String> words = List.of("żaba", "zebra", "ąb", "bal", "ab", "ćma", "cel", "źle", "Ab");
        List<String> polish = List.of("ab", "Ab", "ąb", "bal", "cel", "ćma", "zebra", "źle", "żaba");
        // Polish collation places ą after a, ć after c, and ź then ż after z. At TERTIARY
        // strength, lowercase ab precedes Ab.
        assertEquals(polish, Ordering.from(new LocalizedComparator(Locales.PL, Collator.TERTIARY)).sortedCopy(words));
        assertEquals(polish, Ordering.from(new pl.ixranix.common.util.LocalizedComparator(ExtraLocales.PL, Collator.TERTIARY)).sortedCopy(words));
        // At PRIMARY strength, case differences vanish, so the comparison gives zero.
        assertEquals(0, new LocalizedComparator(Locales.PL, Collator.PRIMARY).compare("ab", "Ab"));
        assertEquals(0, new pl.ixranix.common.util.LocalizedComparator(ExtraLocales.PL, Collator.PRIMARY).compare("ab", "Ab"));
        // 42 is not one of the Collator strength constants, so construction is refused.
        assertThrows(IllegalArgumentException.class, () -> new LocalizedComparator(Locales.PL, 42));
        assertThrows(IllegalArgumentException.class, () -> new pl.ixranix.common.util.LocalizedComparator(ExtraLocales.PL, 42));
    }

    @Test
    void lookupComparators() {
        // Comparing lowercased characters makes a and A equal and puts A before b regardless of
        // case.
        Comparator<Character> caseless = Comparator.comparing(Character::toLowerCase);
        for (Comparator<Character> lookup : List.of(new LookupComparator(caseless), new pl.ixranix.common.util.LookupComparator(caseless))) {
            assertEquals(0, lookup.compare('a', 'A'));
            assertTrue(lookup.compare('A', 'b') < 0);
            assertTrue(lookup.compare('B', 'a') > 0);
        }
        Comparator<Character> reversed = Comparator.reverseOrder();
        // The lookup follows the supplied comparator, so under reverse order a ranks after b.
        assertTrue(new LookupComparator(reversed).compare('a', 'b') > 0);
        assertTrue(new pl.ixranix.common.util.LookupComparator(reversed).compare('a', 'b') > 0);
    }

    @Test
    void dateNames() {
        // Data returns day and month names in the requested Przypadek. slownie writes a date as
        // the day number, the month word in its DOPEŁNIACZ form, the year and "r.".
        assertEquals("środę", Data.dzien(DayOfWeek.WEDNESDAY, Przypadek.BIERNIK));
        assertEquals("niedzielo", Data.dzien(DayOfWeek.SUNDAY, Przypadek.WOŁACZ));
        assertEquals("marca", Data.miesiac(Month.MARCH, Przypadek.DOPEŁNIACZ));
        assertEquals("listopadzie", Data.miesiac(Month.NOVEMBER, Przypadek.MIEJSCOWNIK));
        assertEquals("dniu", Data.dzien(Przypadek.MIEJSCOWNIK));
        assertEquals("miesiącem", Data.miesiac(Przypadek.NARZĘDNIK));
        assertEquals("rokiem", Data.rok(Przypadek.NARZĘDNIK));
        assertEquals("5 marca 2024 r.", Data.slownie(LocalDate.of(2024, 3, 5)));
    }

    @Test
    void romanNumerals() {
        // 1994 is built as M + CM + XC + IV; 4000 is written as four M's, and 0 is rejected.
        assertEquals("MCMXCIV", LiczbaRzymska.slownie(1994));
        assertEquals("MMMM", LiczbaRzymska.slownie(4000));
        assertEquals("I", LiczbaRzymska.slownie(1));
        assertThrows(IllegalArgumentException.class, () -> LiczbaRzymska.slownie(0));
    }
}
