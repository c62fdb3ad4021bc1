package pl.ixranix.common.calc;

import com.google.common.base.Preconditions;
import com.google.common.collect.Streams;
import com.google.errorprone.annotations.Immutable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.stream.IntStream;

/**
 * Kalkulator rat o możliwie równych wartościach, sumujących się do zadanej kwoty.
 * <p>
 * Kalkulator niemutowalny.
 *
 */
@Immutable
public final class KalkulatorRat {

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
     * Tworzy nowy kalkulator rat z {@link #DOMYSLNA_SKALA domyślną precyzją obliczeń} i {@link #DOMYSLNY_TRYB domyślnym trybem zaokrąglenia obliczeń}.
     */
    public KalkulatorRat() {
        this.skala = DOMYSLNA_SKALA;
        this.tryb = DOMYSLNY_TRYB;
    }

    /**
     * Tworzy nowy kalkulator rat z {@link #DOMYSLNY_TRYB domyślnym trybem zaokrąglenia obliczeń}.
     *
     * @param skala precyzja obliczeń.
     */
    public KalkulatorRat(int skala) {
        this.skala = skala;
        this.tryb = DOMYSLNY_TRYB;
    }

    /**
     * Tworzy nowy kalkulator rat z {@link #DOMYSLNA_SKALA domyślną precyzją obliczeń}.
     *
     * @param tryb tryb zaokrąglenia obliczeń.
     * @throws NullPointerException jeśli zadany tryb jest <tt>null</tt>.
     */
    public KalkulatorRat(RoundingMode tryb) {
        this.skala = DOMYSLNA_SKALA;
        this.tryb = Preconditions.checkNotNull(tryb);
    }

    /**
     * Tworzy nowy kalkulator rat.
     *
     * @param skala precyzja obliczeń.
     * @param tryb  tryb zaokrąglenia obliczeń.
     * @throws NullPointerException jeśli zadany tryb jest <tt>null</tt>.
     */
    public KalkulatorRat(int skala, RoundingMode tryb) {
        this.skala = skala;
        this.tryb = Preconditions.checkNotNull(tryb);
    }

    /**
     * Dzieli kwotę na zadaną liczbę rat, których suma wynosi zadaną kwotę.
     * <p>
     * Raty wyliczane są jako różnice kolejnych zaokrąglonych do zadanej precyzji ułamków kwoty (<i>k/liczba</i>).
     *
     * @param kwota kwota przeznaczona do podziału na raty; musi być nieujemna oraz nie może przekraczać zadanej precyzji (skali) kalkulatora.
     * @param liczba docelowa liczba rat; musi być większa od zera.
     * @return przetworzona na raty kwota.
     * @throws IllegalArgumentException jeśli zadana kwota jest ujemna, jej skala przekracza skalę kalkulatora lub jeśli zadana liczba rat nie jest dodatnia.
     */
    public List<BigDecimal> raty(BigDecimal kwota, int liczba) {
        Preconditions.checkArgument(kwota.signum() >= 0, "Kwota musi być nieujemna, przekazano: %s", kwota);
        Preconditions.checkArgument(liczba > 0, "Liczba rat musi być dodatnia, przekazano: %s", liczba);
        // This check keeps the last fraction exactly equal to kwota, which makes the instalments
        // add up to kwota.
        Preconditions.checkArgument(kwota.scale() <= skala, "Skala kwoty musi być mniejsza lub równa skali kalkulatora, przekazano: %s, %s", kwota, skala);

        // These are the cumulative fractions k·kwota/liczba for k from 0 to liczba, each rounded.
        // For example, 100.00 in 3 gives 0, 33.33, 66.67, 100.00.
        List<BigDecimal> splata = IntStream.rangeClosed(0, liczba)
                .mapToObj(indeks -> ulamek(kwota, indeks, liczba))
                .toList();
        // Each instalment is fraction k+1 minus fraction k. The differences telescope to the last
        // fraction minus 0, so the 100.00 example gives 33.33, 33.34, 33.33.
        return Streams.zip(splata.stream().skip(1L), splata.stream().limit(liczba), BigDecimal::subtract)
                .toList();
    }

    private BigDecimal ulamek(BigDecimal kwota, int licznik, int mianownik) {
        // Multiplying before dividing means each fraction is rounded only once.
        return kwota.multiply(BigDecimal.valueOf(licznik)).divide(BigDecimal.valueOf(mianownik), skala, tryb);
    }

}
