/*
 * Checks the legal-calendar date units, the quarter adjusters, LegalPeriod and the tryParse
 * helpers against fixed dates. Most cases are picked where plain java.time arithmetic gives a
 * different answer, such as month ends and leap days. legalUnits runs one set of assertions over
 * two unit families, so both must give the same results.
 */
package pl.ixranix.common.temporal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalUnit;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class TemporalTest {

    /**
     * January 31 is used because a month later is past the end of February 2023, which forces
     * month-end clamping.
     */
    private static final LocalDate JAN_31 = LocalDate.of(2023, 1, 31);

    @Test
    void legalUnits() {
        // This baseline shows that ChronoUnit.MONTHS counts zero here, because day 28 is before
        // day 31; the legal units below must count one.
        assertEquals(0, ChronoUnit.MONTHS.between(JAN_31, LocalDate.of(2023, 2, 28)));
        // Both families go through the same loop, so each list must keep days, months, years order
        // to match indexes 0, 1 and 2.
        for (List<TemporalUnit> units : List.<List<TemporalUnit>>of(
                List.of(ExtraChronoUnit.LEGAL_DAYS, ExtraChronoUnit.LEGAL_MONTHS, ExtraChronoUnit.LEGAL_YEARS),
                List.of(ExtraTemporalUnit.LEGAL_DAYS, ExtraTemporalUnit.LEGAL_MONTHS, ExtraTemporalUnit.LEGAL_YEARS))) {
            TemporalUnit days = units.get(0);
            TemporalUnit months = units.get(1);
            TemporalUnit years = units.get(2);
            // February 28 is the last day of February, so it completes a month started on the
            // 31st.
            assertEquals(1, months.between(JAN_31, LocalDate.of(2023, 2, 28)));
            // February 27 is one day short of that month end, so no full month has passed.
            assertEquals(0, months.between(JAN_31, LocalDate.of(2023, 2, 27)));
            // LocalDate.until with a unit argument gives the same count as that unit's between;
            // January 31 to March 31 is two months.
            assertEquals(2, JAN_31.until(LocalDate.of(2023, 3, 31), months));
            // 2021 has no February 29, so February 28 closes the year that began on the leap day.
            assertEquals(1, years.between(LocalDate.of(2020, 2, 29), LocalDate.of(2021, 2, 28)));
            // Day counts match plain calendar days: 28 from January 31 to February 28.
            assertEquals(28, days.between(JAN_31, LocalDate.of(2023, 2, 28)));
            // Adding one legal month clamps to February 28, which agrees with the count of 1
            // above.
            assertEquals(LocalDate.of(2023, 2, 28), JAN_31.plus(1, months));
            assertTrue(months.isDateBased());
        }
    }

    @Test
    void quarterAdjusters() {
        // Quarters start in January, April, July and October, so May 17 maps to April 1.
        assertEquals(LocalDate.of(2024, 4, 1), LocalDate.of(2024, 5, 17).with(ExtraTemporalAdjusters.firstDayOfQuarter()));
        // November is in the last quarter, so the next quarter starts in the following year.
        assertEquals(LocalDate.of(2025, 1, 1), LocalDate.of(2024, 11, 30).with(ExtraTemporalAdjusters.firstDayOfNextQuarter()));
        assertEquals(LocalDate.of(2024, 3, 31), LocalDate.of(2024, 2, 10).with(ExtraTemporalAdjusters.lastDayOfQuarter()));
        // August falls in the third quarter, which ends on September 30, a 30-day month.
        assertEquals(LocalDate.of(2023, 9, 30), LocalDate.of(2023, 8, 1).with(ExtraTemporalAdjusters.lastDayOfQuarter()));
    }

    @Test
    void legalPeriod() {
        assertEquals(Period.ofYears(1), LegalPeriod.between(LocalDate.of(2020, 2, 29), LocalDate.of(2021, 2, 28)));
        // The same end-of-February rule gives one whole month and no extra days.
        assertEquals(Period.ofMonths(1), LegalPeriod.between(JAN_31, LocalDate.of(2023, 2, 28)));
        // For dates that don't touch month ends the result is two months and five days, the same
        // as Period.between.
        assertEquals(Period.of(0, 2, 5), LegalPeriod.between(LocalDate.of(2024, 1, 15), LocalDate.of(2024, 3, 20)));
        // One day short of the month end, the span is counted in days only: 27.
        assertEquals(Period.ofDays(27), LegalPeriod.between(JAN_31, LocalDate.of(2023, 2, 27)));
    }

    @Test
    void tryParse() {
        assertTrue(OptionalLocalDates.tryParse("2024-02-29").isPresent());
        // Invalid input gives Optional.empty() instead of an exception: 2023 has no February 29,
        // and null is also empty.
        assertEquals(Optional.empty(), OptionalLocalDates.tryParse("2023-02-29"));
        assertEquals(Optional.empty(), OptionalLocalDates.tryParse(null));
        assertTrue(OptionalLocalDateTimes.tryParse("2024-01-01T10:15").isPresent());
        // A local date-time rejects a trailing zone designator.
        assertEquals(Optional.empty(), OptionalLocalDateTimes.tryParse("2024-01-01T10:15Z"));
        assertTrue(OptionalLocalTimes.tryParse("10:15:30.5").isPresent());
        // 24:00 is outside the accepted hour range.
        assertEquals(Optional.empty(), OptionalLocalTimes.tryParse("24:00"));
        assertTrue(OptionalMonthDays.tryParse("--02-29").isPresent());
        // MonthDay text needs the leading "--".
        assertEquals(Optional.empty(), OptionalMonthDays.tryParse("02-29"));
        assertTrue(OptionalOffsetDateTimes.tryParse("2024-01-01T10:15+01:00").isPresent());
        // An offset date-time needs an offset.
        assertEquals(Optional.empty(), OptionalOffsetDateTimes.tryParse("2024-01-01T10:15"));
        assertTrue(OptionalOffsetTimes.tryParse("10:15Z").isPresent());
        assertEquals(Optional.empty(), OptionalOffsetTimes.tryParse("10:15"));
        assertTrue(OptionalYearMonths.tryParse("2024-12").isPresent());
        assertEquals(Optional.empty(), OptionalYearMonths.tryParse("2024-13"));
        assertTrue(OptionalYears.tryParse("2024").isPresent());
        // A year-month is not accepted as a Year.
        assertEquals(Optional.empty(), OptionalYears.tryParse("2024-01"));
    }
}
