package pl.ixranix.common.calc;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.Immutable;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Kalkulator wartości zaokrąglonych do danej rozdzielczości zgodnie z zadanym trybem zaokrąglenia.
 * <p>
 * Przykładowo, jeśli rozdzielczość to 0.25, natomiast tryb zaokrąglenia to <i>CEILING</i>, to
 * <ul>
 * <li>4.35 zostanie zaokrąglone do 4.50;</li>
 * <li>4.02 - do 4.25;</li>
 * <li>4.45 - do 4.50;</li>
 * <li>4.00 pozostanie równe 4.00, ponieważ jest wielokrotnością rozdzielczości.</li>
 * </ul>
 *
 */
@Immutable
@Beta
public final class KalkulatorZaokraglen {

    private final BigDecimal rozdzielczosc;
    private final RoundingMode tryb;

    /**
     * Tworzy nowy kalkulator zaokrąglenia przyjmując podaną rozdzielczość i tryb zaokrąglenia.
     *
     * @param rozdzielczosc      rozdzielczość zaokrąglenia.
     * @param tryb tryb zaokrąglenia.
     * @throws IllegalArgumentException jeśli zadana rozdzielczość jest niedodatnia.
     * @throws NullPointerException     jeśli zadana rozdzielczość lub tryb zaokrąglenia są nullami.
     */
    public KalkulatorZaokraglen(BigDecimal rozdzielczosc, RoundingMode tryb) {
        Preconditions.checkNotNull(rozdzielczosc);
        Preconditions.checkNotNull(tryb);
        // A zero resolution is rejected because the division in zaokraglenie would fail.
        Preconditions.checkArgument(rozdzielczosc.signum() > 0);

        this.rozdzielczosc = rozdzielczosc;
        this.tryb = tryb;
    }

    /**
     * Przetwarza zadaną liczbę na liczbę zaokrągloną wg zdefiniowanej rozdzielczości oraz trybu zaokrąglenia.
     *
     * @param liczba liczba do przetworzenia.
     * @return zaokrąglona liczba.
     * @throws NullPointerException jeśli podana liczba jest nullem.
     */
    public BigDecimal zaokraglenie(BigDecimal liczba) {
        Preconditions.checkNotNull(liczba);

        // The value is counted in whole steps rounded with tryb, then multiplied back. For
        // example, 4.02/0.25 = 16.08, CEILING gives 17, and the result is 4.25. The result takes
        // the scale of rozdzielczosc.
        return liczba.divide(rozdzielczosc, 0, tryb).multiply(rozdzielczosc);
    }

}
