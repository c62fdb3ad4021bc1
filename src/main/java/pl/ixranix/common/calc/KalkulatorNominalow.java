package pl.ixranix.common.calc;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.SortedMultiset;
import com.google.common.collect.TreeMultiset;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.NavigableSet;
import java.util.SortedSet;

/**
 * Kalkulator nominałów, tworzący zachłannie strukturę nominałów wartości w oparciu o nominały z zakresu <tt>[0,01 .. 500,00]</tt>.
 *
 */
public final class KalkulatorNominalow {

    /**
     * Nominały waluty PLN w oparciu o które dzieli się przekazywane kwoty.
     * <p>
     * Zawiera łącznie 15 nominałów poczynając od 0,01 (grosz) i kończąc na 500,00 (500 zł).
     */
    public static final NavigableSet<BigDecimal> NOMINALY = ImmutableSortedSet.of(
            new BigDecimal("0.01"),
            new BigDecimal("0.02"),
            new BigDecimal("0.05"),
            new BigDecimal("0.10"),
            new BigDecimal("0.20"),
            new BigDecimal("0.50"),
            new BigDecimal("1.00"),
            new BigDecimal("2.00"),
            new BigDecimal("5.00"),
            new BigDecimal("10.00"),
            new BigDecimal("20.00"),
            new BigDecimal("50.00"),
            new BigDecimal("100.00"),
            new BigDecimal("200.00"),
            new BigDecimal("500.00")
    );

    private KalkulatorNominalow() {
    }

    /**
     * Przetwarza zadaną kwotę na nominały korzystając z {@link #NOMINALY nominałów PLN}.
     *
     * @param kwota kwota przeznaczona do podziału na nominały.
     * @return podział kwoty według nominałów.
     * @throws IllegalArgumentException jeśli zadana kwota jest ujemna.
     * @throws NullPointerException     jeśli zadana kwota jest <tt>null</tt>.
     */
    public static SortedMultiset<BigDecimal> nominaly(BigDecimal kwota) {
        return nominaly(kwota, NOMINALY);
    }

    /**
     * Przetwarza zadaną kwotę na nominały.
     *
     * @param kwota    kwota przeznaczona do podziału na nominały.
     * @param nominaly nominały waluty.
     * @return podział kwoty według nominałów.
     * @throws IllegalArgumentException jeśli zadana kwota jest ujemna.
     * @throws NullPointerException     jeśli zadana kwota jest <tt>null</tt>.
     */
    public static SortedMultiset<BigDecimal> nominaly(BigDecimal kwota, SortedSet<BigDecimal> nominaly) {
        // Each denomination gets a count of Integer.MAX_VALUE, which in practice means an
        // unlimited supply.
        return nominaly(kwota, nominaly.stream()
                .collect(ImmutableSortedMultiset.toImmutableSortedMultiset(Comparator.naturalOrder(), e -> e, e -> Integer.MAX_VALUE)));
    }

    /**
     * Przetwarza zadaną kwotę na nominały korzystając z zadanej dostępnej liczby nominałów danej wartości.
     *
     * @param kwota    kwota przeznaczona do podziału na nominały.
     * @param nominaly nominały waluty i ich liczba dostępna w trakcie obliczeń.
     * @return podział kwoty według nominałów.
     * @throws IllegalArgumentException jeśli zadana kwota jest ujemna.
     * @throws NullPointerException     jeśli zadana kwota jest <tt>null</tt>.
     */
    public static SortedMultiset<BigDecimal> nominaly(BigDecimal kwota, SortedMultiset<BigDecimal> nominaly) {
        // A zero amount skips the loop and gives an empty multiset.
        Preconditions.checkArgument(kwota.signum() >= 0, "Kwota musi być nieujemna, przekazano: %s", kwota);
        // The caller's multiset is copied, so using up denominations never changes it.
        SortedMultiset<BigDecimal> pozostale = TreeMultiset.create(nominaly);
        SortedMultiset<BigDecimal> wydane = TreeMultiset.create();

        while (kwota.signum() > 0) {
            // This picks the largest remaining denomination not above the amount. A denomination
            // whose count reaches zero leaves elementSet and is skipped. The result is null when
            // all remaining denominations exceed the amount, for example 0.005 with 0.01 as the
            // smallest.
            BigDecimal nominal = pozostale.elementSet().floor(kwota);
            Preconditions.checkArgument(nominal != null, "Nie można zachłannie wydać kwoty z użyciem zadanych nominałów: brak wystarczająco małego nominału");
            assert nominal != null : "@AssumeAssertion(nullness): Nominał nie może być nullem ze względu na sprawdzenie powyżej";
            // A zero denomination would make the division below throw ArithmeticException.
            Preconditions.checkArgument(nominal.signum() > 0, "Nie można zachłannie wydać kwoty z użyciem zadanych nominałów: jeden z nominałów jest ujemny lub zerowy");
            // For example, 7.30 gives 5.00×1, 2.00×1, 0.20×1 and 0.10×1. The algorithm is greedy:
            // once a denomination is chosen, no other combination is tried.
            BigDecimal potrzebne = kwota.divideToIntegralValue(nominal);
            BigDecimal dostepne = BigDecimal.valueOf(pozostale.count(nominal));
            // uzyte is at least 1, so the amount strictly decreases and the loop ends. It is also
            // at most an int count, so intValueExact cannot fail.
            BigDecimal uzyte = potrzebne.min(dostepne);
            pozostale.remove(nominal, uzyte.intValueExact());
            wydane.add(nominal, uzyte.intValueExact());
            kwota = kwota.subtract(uzyte.multiply(nominal));
        }

        return wydane;
    }

}
