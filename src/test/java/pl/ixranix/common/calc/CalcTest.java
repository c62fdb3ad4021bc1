/*
 * Pins the money and arithmetic calculators with worked amounts: denominations, interest over date
 * ranges with changing rates, proportional integer and decimal splits, instalments and rounding to
 * a step. Where both the calc and fk packages have a class of the same name, the same inputs and
 * expectations run on each.
 */
package pl.ixranix.common.calc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.common.collect.SortedMultiset;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

class CalcTest {

    /**
     * new BigDecimal(String) keeps the written scale, and every equality check below depends on
     * it, since BigDecimal.equals tells 5.00 from 5.0.
     */
    private static BigDecimal d(String value) {
        return new BigDecimal(value);
    }

    private static List<BigInteger> i(long... values) {
        return java.util.Arrays.stream(values).mapToObj(BigInteger::valueOf).toList();
    }

    @Test
    void denominations() {
        ImmutableMultiset<BigDecimal> expected = ImmutableMultiset.of(d("5.00"), d("2.00"), d("0.20"), d("0.10"));
        // 7.30 breaks into 5.00 + 2.00 + 0.20 + 0.10, one of each, as taking the largest value
        // that fits first would give.
        assertEquals(expected, KalkulatorNominalow.nominaly(d("7.30")));
        assertEquals(expected, pl.ixranix.common.fk.KalkulatorNominalow.nominaly(d("7.30")));

        // With a stock of one 5.00 and three 2.00, 11.00 must use all of it: 5 + 2 + 2 + 2.
        SortedMultiset<BigDecimal> limited = ImmutableSortedMultiset.<BigDecimal>naturalOrder()
                .addCopies(d("5.00"), 1).addCopies(d("2.00"), 3).build();
        ImmutableMultiset<BigDecimal> limitedSplit = ImmutableMultiset.<BigDecimal>builder().add(d("5.00")).addCopies(d("2.00"), 3).build();
        assertEquals(limitedSplit, KalkulatorNominalow.nominaly(d("11.00"), limited));
        assertEquals(limitedSplit, pl.ixranix.common.fk.KalkulatorNominalow.nominaly(d("11.00"), limited));

        // For 0.06 with only 0.03 and 0.04 available, the expected result is
        // IllegalArgumentException; taking 0.04 first leaves 0.02, which neither value covers.
        ImmutableSortedSet<BigDecimal> odd = ImmutableSortedSet.of(d("0.03"), d("0.04"));
        assertThrows(IllegalArgumentException.class, () -> KalkulatorNominalow.nominaly(d("0.06"), odd));
        assertThrows(IllegalArgumentException.class, () -> pl.ixranix.common.fk.KalkulatorNominalow.nominaly(d("0.06"), odd));
        // Each of these throws: an amount finer than the smallest default unit, a stock of only
        // three 2.00 against 11.00, and negative amounts. Zero instead gives an empty multiset.
        assertThrows(IllegalArgumentException.class, () -> KalkulatorNominalow.nominaly(d("0.005")));
        assertThrows(IllegalArgumentException.class, () -> KalkulatorNominalow.nominaly(d("11.00"), limited.headMultiset(d("2.00"), com.google.common.collect.BoundType.CLOSED)));
        assertThrows(IllegalArgumentException.class, () -> KalkulatorNominalow.nominaly(d("-1")));
        assertThrows(IllegalArgumentException.class, () -> pl.ixranix.common.fk.KalkulatorNominalow.nominaly(d("-1")));
        assertTrue(KalkulatorNominalow.nominaly(d("0")).isEmpty());
    }

    @Test
    void interest() {
        // Rate 10 covers January 2024 and rate 20 applies from 1 February on. Dates before 2024
        // have no rate and earn nothing.
        RangeMap<LocalDate, BigDecimal> rates = ImmutableRangeMap.<LocalDate, BigDecimal>builder()
                .put(Range.closedOpen(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 2, 1)), d("10"))
                .put(Range.atLeast(LocalDate.of(2024, 2, 1)), d("20"))
                .build();
        // 36500 makes one day at rate 10 earn 36500 × 10% / 365 = 10.00 and one day at rate 20
        // earn 20.00, consistent with a 365-day year even in leap 2024.
        BigDecimal amount = d("36500");
        List<Range<LocalDate>> periods = List.of(
                Range.closed(LocalDate.of(2024, 1, 22), LocalDate.of(2024, 2, 10)),
                Range.closed(LocalDate.of(2023, 12, 22), LocalDate.of(2024, 1, 10)),
                Range.open(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 1, 11)),
                Range.closedOpen(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 1, 11)),
                Range.closed(LocalDate.of(2023, 1, 1), LocalDate.of(2023, 12, 31)));
        // Traced per period: 22–31 Jan (10 days × 10) plus 1–10 Feb (10 days × 20) = 300. December
        // days earn 0, leaving 1–10 Jan = 100. The open range drops both ends, leaving 2–10 Jan =
        // 9 days = 90. closedOpen keeps 1 Jan but not 11 Jan = 100. All of 2023 = 0.
        List<BigDecimal> expected = List.of(d("300.00"), d("100.00"), d("90.00"), d("100.00"), d("0.00"));
        assertEquals(expected, periods.stream().map(period -> new KalkulatorOdsetek().odsetki(amount, rates, period)).toList());
        assertEquals(expected, periods.stream().map(period -> new pl.ixranix.common.fk.KalkulatorOdsetek().odsetki(amount, rates, period)).toList());
        // With a flat rate, 1000 × 10% × 73 / 365 = 20. The fk variant built with 1 and DOWN
        // returns 20.0, one decimal place instead of two.
        assertEquals(d("20.00"), new KalkulatorOdsetek().odsetki(d("1000"), d("10"), 73));
        assertEquals(d("20.0"), new pl.ixranix.common.fk.KalkulatorOdsetek(1, RoundingMode.DOWN).odsetki(d("1000"), d("10"), 73));
        // A period without an upper bound is rejected.
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorOdsetek().odsetki(amount, rates, Range.atLeast(LocalDate.of(2024, 1, 1))));
    }

    @Test
    void integerSplit() {
        // Weights 1:1:1 give quotas of 3.33 each, and the leftover unit goes to the first share.
        // Weights 1:2 give 3.33 and 6.67; the unit goes to the larger fraction, so the result is 3
        // and 7.
        assertEquals(i(4, 3, 3), new KalkulatorPodzialu(i(1, 1, 1)).podzial(BigInteger.TEN));
        assertEquals(i(4, 3, 3), new KalkulatorPodzialuLiczbCalkowitych(i(1, 1, 1)).podzial(BigInteger.TEN));
        assertEquals(i(3, 7), new KalkulatorPodzialu(i(1, 2)).podzial(BigInteger.TEN));
        assertEquals(i(3, 7), new KalkulatorPodzialuLiczbCalkowitych(i(1, 2)).podzial(BigInteger.TEN));
        // Only KalkulatorPodzialuLiczbCalkowitych accepts a zero weight, which gets 0. The tie of
        // 2.5 and 2.5 leaves one unit, and it goes to the first positive share. Empty, all-zero or
        // negative weights and a negative amount throw.
        assertEquals(i(0, 3, 2), new KalkulatorPodzialuLiczbCalkowitych(i(0, 1, 1)).podzial(BigInteger.valueOf(5)));
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorPodzialu(i(0, 1, 1)));
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorPodzialu(i()));
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorPodzialuLiczbCalkowitych(i(0, 0)));
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorPodzialuLiczbCalkowitych(i(1, -1, 1)));
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorPodzialuLiczbCalkowitych(i(1)).podzial(BigInteger.valueOf(-1)));
    }

    @Test
    void decimalSplit() {
        // Weights 0.5 and 1.25 total 1.75, so 10.00 × 0.5 / 1.75 = 2.857 → 2.86 and the rest is
        // 7.14; the shares sum to 10.00. Results take the amount's scale: 10.00 gives cents, 3
        // gives whole numbers, and the spare cent of three equal shares goes to the first.
        assertEquals(List.of(d("2.86"), d("7.14")), new KalkulatorPodzialuLiczbDziesietnych(List.of(d("0.5"), d("1.25"))).podzial(d("10.00")));
        assertEquals(List.of(d("3.34"), d("3.33"), d("3.33")), new KalkulatorPodzialuLiczbDziesietnych(List.of(d("1"), d("1"), d("1"))).podzial(d("10.00")));
        assertEquals(List.of(d("3"), d("0")), new KalkulatorPodzialuLiczbDziesietnych(List.of(d("1"), d("0"))).podzial(d("3")));
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorPodzialuLiczbDziesietnych(List.of()));
    }

    @Test
    void instalments() {
        // The expected values match rounding each running total and taking differences: 33.333 →
        // 33.33 and 66.667 → 66.67 give 33.33, 33.34, 33.33. At scale 0 the totals 2.5, 5, 7.5, 10
        // round half up to 3, 5, 8, 10 (shares 3, 2, 3, 2) and down to 2, 5, 7, 10 (shares 2, 3,
        // 2, 3).
        assertEquals(List.of(d("33.33"), d("33.34"), d("33.33")), new KalkulatorRat().raty(d("100.00"), 3));
        assertEquals(List.of(d("3"), d("2"), d("3"), d("2")), new KalkulatorRat(0).raty(d("10"), 4));
        assertEquals(List.of(d("2"), d("3"), d("2"), d("3")), new KalkulatorRat(0, RoundingMode.DOWN).raty(d("10"), 4));
        // An amount with more decimals than the scale, zero instalments and a negative amount are
        // rejected.
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorRat().raty(d("100.001"), 3));
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorRat().raty(d("100"), 0));
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorRat().raty(d("-1"), 3));
    }

    @Test
    void rounding() {
        // Rounding goes to a multiple of 0.25. CEILING lifts 4.35 and 4.45 to 4.50 and 4.02 to
        // 4.25, and leaves an exact multiple such as 4.00 unchanged.
        KalkulatorZaokraglen ceiling = new KalkulatorZaokraglen(d("0.25"), RoundingMode.CEILING);
        assertEquals(List.of(d("4.50"), d("4.25"), d("4.50"), d("4.00")),
                List.of(ceiling.zaokraglenie(d("4.35")), ceiling.zaokraglenie(d("4.02")), ceiling.zaokraglenie(d("4.45")), ceiling.zaokraglenie(d("4.00"))));
        // 4.125 / 0.25 = 16.5, which HALF_UP takes to 17 steps = 4.25, while 4.12 gives 16.48 → 16
        // steps = 4.00.
        KalkulatorZaokraglen halfUp = new KalkulatorZaokraglen(d("0.25"), RoundingMode.HALF_UP);
        assertEquals(List.of(d("4.00"), d("4.25"), d("4.25")),
                List.of(halfUp.zaokraglenie(d("4.12")), halfUp.zaokraglenie(d("4.125")), halfUp.zaokraglenie(d("4.13"))));
        // A zero step is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new KalkulatorZaokraglen(d("0"), RoundingMode.CEILING));
    }
}
