/*
 * Checks the digit, quarter, range and date helpers of pl.ixranix.common, mostly running the same
 * inputs and expected values against the like-named classes in pl.ixranix.common.utils as well.
 * Each test builds fixed inputs and calls static or factory methods directly. Several assertions
 * compare lists of strings, so one assertEquals covers many cases at once. No state is shared
 * between tests.
 */
package pl.ixranix.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.base.Optional;
import com.google.common.collect.BoundType;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;

import java.util.List;
import java.util.NavigableMap;
import java.util.Set;

import org.joda.time.LocalDate;
import org.joda.time.YearMonth;
import org.junit.jupiter.api.Test;

import pl.ixranix.common.utils.Dates;
import pl.ixranix.common.utils.Daty;

class CommonTest {

    @Test
    void digits() {
        // '9' maps to 9, 'a' to 10 and 'Z' to 35, so both lower and upper case letters count from
        // 10 upward, as in base 36.
        int[] expected = {9, 10, 35};
        assertArrayEquals(expected, Base36.digits("9aZ"));
        assertArrayEquals(expected, pl.ixranix.common.base.Digits.of("9aZ"));
        assertArrayEquals(expected, pl.ixranix.common.utils.Digits.of("9aZ"));
        // For the char '-', base.Digits.of yields -1 at that position, while Base36.digits and
        // utils.Digits.of throw NumberFormatException instead.
        assertArrayEquals(new int[]{-1}, pl.ixranix.common.base.Digits.of("-"));
        assertThrows(NumberFormatException.class, () -> Base36.digits("-"));
        assertThrows(NumberFormatException.class, () -> pl.ixranix.common.utils.Digits.of("-"));
    }

    @Test
    void quarters() {
        // 31 May lies in the second quarter, so containing(may) prints as 2024Q2.
        LocalDate may = new LocalDate(2024, 5, 31);
        // The expected strings follow the calls in order: Q4 plus one rolls over to 2025Q1,
        // previous of 2025Q1 rolls back to 2024Q4, first and last days are the quarter's calendar
        // bounds, and year 1 prints zero-padded to four digits as 0001Q1.
        assertEquals(List.of("2024Q2", "2025Q1", "2024Q4", "2024-10-01", "2024-12-31", "2024-01-01", "2024-03-31", "0001Q1"), List.of(
                Quarter.containing(may).toString(), Quarter.of(2024, 4).plus(1).toString(), Quarter.of(2025, 1).previous().toString(),
                Quarter.of(2024, 4).getFirstDay().toString(), Quarter.of(2024, 4).getLastDay().toString(),
                Quarter.of(2024, 1).getFirstDay().toString(), Quarter.of(2024, 1).getLastDay().toString(), Quarter.of(1, 1).toString()));
        assertEquals(List.of("2024Q2", "2025Q1", "2024Q4", "2024-10-01", "2024-12-31", "2024-01-01", "2024-03-31", "0001Q1"), List.of(
                pl.ixranix.common.utils.Quarter.containing(may).toString(), pl.ixranix.common.utils.Quarter.of(2024, 4).plus(1).toString(),
                pl.ixranix.common.utils.Quarter.of(2025, 1).previous().toString(),
                pl.ixranix.common.utils.Quarter.of(2024, 4).getFirstDay().toString(), pl.ixranix.common.utils.Quarter.of(2024, 4).getLastDay().toString(),
                pl.ixranix.common.utils.Quarter.of(2024, 1).getFirstDay().toString(), pl.ixranix.common.utils.Quarter.of(2024, 1).getLastDay().toString(),
                pl.ixranix.common.utils.Quarter.of(1, 1).toString()));

        assertEquals(Quarter.of(2024, 3), Quarter.parse("2024Q3"));
        assertEquals(pl.ixranix.common.utils.Quarter.of(2024, 3), pl.ixranix.common.utils.Quarter.parse("2024Q3"));
        // minus(3) from 2024Q3 steps to Q2, then Q1, then back into 2023Q4.
        assertEquals(Quarter.of(2023, 4), Quarter.of(2024, 3).minus(3));
        assertEquals(pl.ixranix.common.utils.Quarter.of(2023, 4), pl.ixranix.common.utils.Quarter.of(2024, 3).minus(3));
        assertTrue(Quarter.of(2024, 1).compareTo(Quarter.of(2023, 4)) > 0);
        assertTrue(pl.ixranix.common.utils.Quarter.of(2024, 1).compareTo(pl.ixranix.common.utils.Quarter.of(2023, 4)) > 0);

        // Years are valid only from 1 to 99999999. Building outside that range, stepping past
        // either end, a quarter number of 5, or a two-digit year in the text must all throw
        // IllegalArgumentException.
        for (Runnable invalid : List.<Runnable>of(() -> Quarter.of(0, 1), () -> Quarter.of(100000000, 1), () -> Quarter.of(2024, 5),
                () -> Quarter.of(1, 1).previous(), () -> Quarter.of(99999999, 4).next(), () -> Quarter.parse("24Q1"),
                () -> pl.ixranix.common.utils.Quarter.of(0, 1), () -> pl.ixranix.common.utils.Quarter.of(100000000, 1),
                () -> pl.ixranix.common.utils.Quarter.of(2024, 5), () -> pl.ixranix.common.utils.Quarter.of(1, 1).previous(),
                () -> pl.ixranix.common.utils.Quarter.of(99999999, 4).next(), () -> pl.ixranix.common.utils.Quarter.parse("24Q1"))) {
            assertThrows(IllegalArgumentException.class, invalid::run);
        }
    }

    @Test
    void ranges() {
        // Absent values stand for unbounded ends; this Optional is Guava's, not java.util's.
        Optional<Integer> none = Optional.absent();
        Optional<Integer> three = Optional.of(3);
        Optional<Integer> five = Optional.of(5);
        // An absent bound ignores its BoundType, so range(none, CLOSED, five, OPEN) equals
        // lessThan(5) and closed(none, none) equals Range.all().
        assertEquals(List.of(Range.lessThan(5), Range.all(), Range.openClosed(3, 5), Range.atLeast(3), Range.greaterThan(3)),
                List.of(Ranges.range(none, BoundType.CLOSED, five, BoundType.OPEN), Ranges.closed(none, none), Ranges.openClosed(three, five),
                        Ranges.atLeast(three), Ranges.greaterThan(three)));
        assertEquals(List.of(Range.lessThan(5), Range.all(), Range.openClosed(3, 5), Range.atLeast(3), Range.greaterThan(3)),
                List.of(pl.ixranix.common.utils.Ranges.range(none, BoundType.CLOSED, five, BoundType.OPEN),
                        pl.ixranix.common.utils.Ranges.closed(none, none), pl.ixranix.common.utils.Ranges.openClosed(three, five),
                        pl.ixranix.common.utils.Ranges.atLeast(three), pl.ixranix.common.utils.Ranges.greaterThan(three)));
        // A lower bound above the upper one is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Ranges.closed(five, three));
        assertThrows(IllegalArgumentException.class, () -> pl.ixranix.common.utils.Ranges.closed(five, three));

        // Each key opens a range that runs up to the next key: keys 1 and 5 give [1,5) mapped to a
        // and [5,+inf) mapped to b. So 0 finds nothing, 4 finds a and 5 finds b.
        NavigableMap<Integer, String> map = ImmutableSortedMap.of(1, "a", 5, "b");
        for (RangeMap<Integer, String> rangeMap : List.of(Ranges.asRangeMap(map), pl.ixranix.common.utils.Ranges.asRangeMap(map))) {
            assertNull(rangeMap.get(0));
            assertEquals("a", rangeMap.get(4));
            assertEquals("b", rangeMap.get(5));
        }
        // Same split without values: the set {1, 5} becomes [1,5) and [5,+inf), whatever order the
        // set was built in.
        assertEquals(Set.of(Range.closedOpen(1, 5), Range.atLeast(5)), pl.ixranix.common.utils.Ranges.asSetOfRanges(ImmutableSortedSet.of(5, 1)));
    }

    @Test
    void jodaDates() {
        // days includes both ends, so 5 to 8 January gives four dates.
        assertEquals(List.of(new LocalDate(2024, 1, 5), new LocalDate(2024, 1, 6), new LocalDate(2024, 1, 7), new LocalDate(2024, 1, 8)),
                ImmutableList.copyOf(Dates.days(new LocalDate(2024, 1, 5), new LocalDate(2024, 1, 8))));
        // 5 January 2024 is a Friday and 8 January a Monday, so workdays drops the Saturday and
        // Sunday between them.
        assertEquals(List.of(new LocalDate(2024, 1, 5), new LocalDate(2024, 1, 8)),
                ImmutableList.copyOf(Dates.workdays(new LocalDate(2024, 1, 5), new LocalDate(2024, 1, 8))));
        // Months run inclusively across a year boundary.
        assertEquals(List.of(new YearMonth(2024, 11), new YearMonth(2024, 12), new YearMonth(2025, 1)),
                ImmutableList.copyOf(Dates.months(new YearMonth(2024, 11), new YearMonth(2025, 1))));
        // An end before the start throws rather than yielding an empty sequence.
        assertThrows(IllegalArgumentException.class, () -> Dates.days(new LocalDate(2024, 1, 8), new LocalDate(2024, 1, 5)));

        // The Daty cases cover a date inside a quarter, the last day of a quarter (31 March stays
        // in the first quarter), and the last quarter, whose end is 31 December.
        assertEquals(2, Daty.numerKwartalu(new LocalDate(2024, 5, 31)));
        assertEquals(new LocalDate(2024, 4, 1), Daty.poczatekKwartalu(new LocalDate(2024, 5, 31)));
        assertEquals(new LocalDate(2024, 6, 30), Daty.koniecKwartalu(new LocalDate(2024, 5, 31)));
        assertEquals(new LocalDate(2024, 1, 1), Daty.poczatekKwartalu(new LocalDate(2024, 3, 31)));
        assertEquals(new LocalDate(2024, 3, 31), Daty.koniecKwartalu(new LocalDate(2024, 1, 31)));
        assertEquals(new LocalDate(2024, 12, 31), Daty.koniecKwartalu(new LocalDate(2024, 12, 1)));
    }
}
