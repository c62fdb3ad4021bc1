package pl.ixranix.common.calc;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.Immutable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Kalkulator podziału liczb dziesiętnych zachowujący ich sumę <i>(znane także jako zagadnienie alokacji kapitału)</i>.
 * <p>
 * Kalkulator otrzymuje jako parametr proporcje, w jakich trzeba podzielić wejściowe liczby dziesiętne.
 * Suma tych proporcji nie musi być równa żadnej sensownej liczbie, ale musi być dodatnia.
 * Proporcje muszą nie być ujemne.
 *
 * @see KalkulatorPodzialuLiczbCalkowitych
 */
@Immutable
@Beta
public final class KalkulatorPodzialuLiczbDziesietnych {

    private final KalkulatorPodzialuLiczbCalkowitych kalkulator;

    public KalkulatorPodzialuLiczbDziesietnych(List<BigDecimal> proporcje) {
        Preconditions.checkNotNull(proporcje);
        // A common scale keeps the ratios between unscaled values. For example, 0.5 and 1.25
        // become 50 and 125. An empty list gives scale 0, and the integer calculator then rejects
        // it.
        var _skala = proporcje.stream()
                .mapToInt(BigDecimal::scale)
                .max()
                .orElse(0);
        // Only the scale is raised here, so no rounding is needed.
        var _proporcje = proporcje.stream()
                .map(proporcja -> proporcja.setScale(_skala))
                .map(BigDecimal::unscaledValue)
                .collect(ImmutableList.toImmutableList());
        this.kalkulator = new KalkulatorPodzialuLiczbCalkowitych(_proporcje);
    }

    public List<BigDecimal> podzial(BigDecimal liczba) {
        Preconditions.checkNotNull(liczba);
        Preconditions.checkArgument(liczba.signum() >= 0);
        // The parts keep the input's scale. For example, 10.00 split 1:1:1 becomes 1000, then 334,
        // 333, 333, then 3.34, 3.33, 3.33.
        var _skala = liczba.scale();
        return kalkulator.podzial(liczba.unscaledValue())
                .stream()
                .map(skladnik -> new BigDecimal(skladnik, _skala))
                .collect(ImmutableList.toImmutableList());
    }

}
