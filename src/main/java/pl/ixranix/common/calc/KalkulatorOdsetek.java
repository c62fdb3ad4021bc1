package pl.ixranix.common.calc;

import com.google.common.base.Preconditions;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.errorprone.annotations.Immutable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

import pl.ixranix.common.collect.ExtraDiscreteDomains;

/**
 * Kalkulator odsetek wyliczanych za każdy dzień z wykorzystaniem przedziałów obowiązywania stawek.
 * <p>
 * Kalkulator niemutowalny.
 *
 */
@Immutable
public final class KalkulatorOdsetek {

    /**
     * Domyślna liczba cyfr po przecinku wartości obliczeń.
     */
    public static final int DOMYSLNA_SKALA = 2;

    /**
     * Domyślny tryb zaokrąglenia obliczeń.
     */
    public static final RoundingMode DOMYSLNY_TRYB = RoundingMode.HALF_UP;

    private final RoundingMode tryb;
    private final int skala;

    /**
     * Tworzy nowy kalkulator odsetek z {@link #DOMYSLNA_SKALA domyślną precyzją obliczeń} i {@link #DOMYSLNY_TRYB domyślnym trybem zaokrąglenia obliczeń}.
     */
    public KalkulatorOdsetek() {
        this.skala = DOMYSLNA_SKALA;
        this.tryb = DOMYSLNY_TRYB;
    }

    /**
     * Tworzy nowy kalkulator odsetek z {@link #DOMYSLNY_TRYB domyślnym trybem zaokrąglenia obliczeń}.
     *
     * @param skala precyzja obliczeń.
     */
    public KalkulatorOdsetek(int skala) {
        this.skala = skala;
        this.tryb = DOMYSLNY_TRYB;
    }

    /**
     * Tworzy nowy kalkulator odsetek z {@link #DOMYSLNA_SKALA domyślną precyzją obliczeń}.
     *
     * @param tryb tryb zaokrąglenia obliczeń.
     * @throws NullPointerException jeśli zadany tryb jest <tt>null</tt>.
     */
    public KalkulatorOdsetek(RoundingMode tryb) {
        this.skala = DOMYSLNA_SKALA;
        this.tryb = Preconditions.checkNotNull(tryb);
    }

    /**
     * Tworzy nowy kalkulator odsetek.
     *
     * @param skala precyzja obliczeń.
     * @param tryb  tryb zaokrąglenia obliczeń.
     * @throws NullPointerException jeśli zadany tryb jest <tt>null</tt>.
     */
    public KalkulatorOdsetek(int skala, RoundingMode tryb) {
        this.skala = skala;
        this.tryb = Preconditions.checkNotNull(tryb);
    }

    /**
     * Oblicza wartość odsetek dla podanej wielkości zadłużenia, okresowo zmiennej stawki odsetkowej i zadanego okresu obliczenia odsetek.
     * <p>
     * Liczone są wszystkie dni należące do części wspólnej zadanego okresu i okresów obowiązywania stawek.
     *
     * @param kwota liczba jednostek zadłużenia, którą należy dodatkowo objąć odsetkami.
     * @param stawki mapa stawek odsetkowych; klucze to okresy obowiązywania stawek odsetkowych.
     * @param okres okres obliczenia odsetek.
     * @return wartość odsetek za zadany okres.
     * @throws NullPointerException jeśli któryś z parametrów jest <tt>null</tt>.
     * @throws IllegalArgumentException jeśli któryś z wynikowych podokresów nie jest ograniczony.
     */
    public BigDecimal odsetki(BigDecimal kwota, RangeMap<LocalDate, BigDecimal> stawki, Range<LocalDate> okres) {
        Preconditions.checkNotNull(kwota);
        Preconditions.checkNotNull(stawki);
        Preconditions.checkNotNull(okres);

        // subRangeMap trims each rate period to okres. Days covered by no rate add nothing.
        return stawki.subRangeMap(okres).asMapOfRanges().entrySet().stream()
                .map(wpis -> {
                    BigDecimal stawka = wpis.getValue();
                    Range<LocalDate> podokres = wpis.getKey();

                    // Each sub-period is rounded separately before summing. The total can
                    // therefore differ by a few units from rounding the whole calculation once.
                    return odsetki(kwota, stawka, dni(podokres));
                })
                .reduce(zero(), BigDecimal::add);
    }

    /**
     * Wylicza odsetki przy zadanych parametrach.
     *
     * @param kwota liczba jednostek zadłużenia, którą należy dodatkowo objąć odsetkami.
     * @param stawka stawka odsetkowa (wyrażona w ujęciu rocznym w procentach).
     * @param dni liczba dni, za które należy naliczyć odsetki.
     * @return wartość odsetek.
     * @throws NullPointerException jeśli któryś z parametrów jest <tt>null</tt>.
     */
    public BigDecimal odsetki(BigDecimal kwota, BigDecimal stawka, long dni) {
        Preconditions.checkNotNull(kwota);
        Preconditions.checkNotNull(stawka);

        // The rate is an annual percentage over a 365-day year, hence the divisor 36500. For
        // example, 1000 at 10 for 73 days gives 1000·10·73/36500 = 20.00. Rounding happens only at
        // the end.
        return kwota.multiply(stawka).multiply(BigDecimal.valueOf(dni)).divide(BigDecimal.valueOf(365_00), skala, tryb);
    }

    private long dni(Range<LocalDate> okres) {
        // The sub-periods are trimmed to okres, so any bounded okres always yields bounded
        // sub-periods.
        Preconditions.checkArgument(okres.hasLowerBound());
        Preconditions.checkArgument(okres.hasUpperBound());
        ContiguousSet<LocalDate> zbior = ContiguousSet.create(okres, ExtraDiscreteDomains.localDates());

        // ContiguousSet normalises open and closed ends. A closed range from day 1 to day 10
        // counts 10 days, a half-open one counts 9, and an empty range counts 0.
        return zbior.isEmpty() ? 0L : ExtraDiscreteDomains.localDates().distance(zbior.first(), zbior.last()) + 1L;
    }

    private BigDecimal zero() {
        // Raising the scale of zero never needs rounding.
        return BigDecimal.ZERO.setScale(skala);
    }

}
