package pl.ixranix.common.calc;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;
import com.google.common.collect.Comparators;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Ordering;
import com.google.errorprone.annotations.Immutable;

import java.math.BigInteger;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.checkerframework.common.value.qual.ArrayLen;

/**
 * Kalkulator podziału liczb całkowitych zachowujący ich sumę <i>(znane także jako zagadnienie alokacji kapitału) </i>.
 * <p>
 * Kalkulator otrzymuje jako parametr proporcje, w jakich trzeba podzielić wejściowe liczby całkowite.
 * Suma tych proporcji nie musi być równa żadnej sensownej liczbie, ale musi być dodatnia.
 * Proporcje muszą nie być ujemne.
 * <p>
 * Jednostki pozostałe po podziale całkowitym przydzielane są składnikom o największych resztach,
 * a przy równych resztach składnikom wcześniejszym.
 *
 */
@Immutable
@Beta
public final class KalkulatorPodzialuLiczbCalkowitych {

    private final ImmutableList<BigInteger> proporcje;
    private final BigInteger suma;

    public KalkulatorPodzialuLiczbCalkowitych(List<BigInteger> proporcje) {
        Preconditions.checkNotNull(proporcje);
        for (BigInteger proporcja : proporcje) {
            Preconditions.checkNotNull(proporcja);
            // Zero proportions are allowed, and those parts simply receive 0.
            Preconditions.checkArgument(proporcja.signum() >= 0);
        }
        this.proporcje = kopia(proporcje);
        this.suma = suma(proporcje);
        // A zero sum is rejected because podzial divides by it.
        Preconditions.checkArgument(suma.signum() > 0);
    }

    public List<BigInteger> podzial(BigInteger liczba) {
        Preconditions.checkNotNull(liczba);
        Preconditions.checkArgument(liczba.signum() >= 0);

        // Each element is [quotient, remainder] of liczba·proporcja divided by suma.
        List<BigInteger @ArrayLen(2) []> skladniki = proporcje.stream()
                .map(proporcja -> liczba.multiply(proporcja).divideAndRemainder(suma))
                .collect(ImmutableList.toImmutableList());
        // Each quotient loses less than 1, so the shortfall is smaller than the number of
        // proportions and fits in an int.
        int sumarycznyBlad = liczba.subtract(skladniki.stream()
                .map(this::iloraz)
                .reduce(BigInteger.ZERO, BigInteger::add)).intValueExact();

        // Larger remainders rank first, and ties go to earlier positions because the explicit
        // order is reversed. For example, 10 split 1:1:1 gives 4, 3, 3.
        Comparator<BigInteger @ArrayLen(2) []> komparatorReszt = Comparator.comparing(this::reszta).thenComparing(Ordering.explicit(skladniki).reversed());
        // The arrays compare by identity, so contains() matches exactly the chosen elements.
        Set<BigInteger @ArrayLen(2) []> skladnikiONajwiekszychResztach = ImmutableSet.copyOf(skladniki.stream()
                .collect(Comparators.greatest(sumarycznyBlad, komparatorReszt)));

        return skladniki.stream()
                .map(skladnik -> iloraz(skladnik).add(skladnikiONajwiekszychResztach.contains(skladnik) ? BigInteger.ONE : BigInteger.ZERO))
                .collect(ImmutableList.toImmutableList());
    }

    private BigInteger iloraz(BigInteger @ArrayLen(2) [] wynik) {
        return wynik[0];
    }

    private BigInteger reszta(BigInteger @ArrayLen(2) [] wynik) {
        return wynik[1];
    }

    private static ImmutableList<BigInteger> kopia(List<BigInteger> proporcje) {
        return ImmutableList.copyOf(proporcje);
    }

    private static BigInteger suma(List<BigInteger> proporcje) {
        return proporcje.stream().reduce(BigInteger.ZERO, BigInteger::add);
    }

}
