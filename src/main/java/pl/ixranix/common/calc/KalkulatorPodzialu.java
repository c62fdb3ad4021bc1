package pl.ixranix.common.calc;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.collect.Comparators.greatest;
import static com.google.common.collect.ImmutableList.toImmutableList;
import static com.google.common.collect.Streams.mapWithIndex;
import static java.math.BigInteger.ONE;
import static java.math.BigInteger.ZERO;
import static java.util.Comparator.comparing;
import static java.util.Comparator.comparingLong;

import com.google.common.annotations.Beta;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.Immutable;

import java.math.BigInteger;
import java.util.List;

import lombok.val;

@Immutable
@Beta
public final class KalkulatorPodzialu {

	private final ImmutableList<BigInteger> proporcje;
	private final BigInteger suma;

	public KalkulatorPodzialu(final List<BigInteger> proporcje) {
		checkNotNull(proporcje);
		checkArgument(!proporcje.isEmpty());
		for (val proporcja : proporcje) {
			checkNotNull(proporcja);
			// Strictly positive proportions keep suma above zero, so dividing by it in Ulamek
			// never divides by zero.
			checkArgument(proporcja.signum() > 0);
		}
		// Copied so that later changes to the caller's list do not reach this instance.
		this.proporcje = proporcje(proporcje);
		this.suma = suma(proporcje);
	}

	/**
	 * Each part is the floor quotient of proportion * liczba / suma; the units left over go one
	 * each to the largest remainders, ties to the lower index. For proportions [1, 1, 1] and 10:
	 * quotients 3, 3, 3, remainder 1 each, one unit left, result [4, 3, 3], which adds up to 10.
	 */
	public List<BigInteger> podzial(final BigInteger liczba) {
		checkNotNull(liczba);
		/* Odpowiednie iloczyny i ilorazy między proporcjami a liczbą do podziału. */
		val skladniki = mapWithIndex(proporcje.stream()
				/*
				 * Część przypadająca na proporcję to proporcja * liczbaDoPodzialu / sumaProporcji.
				 * Mnożenie proporcji przez liczbę do podziału oraz dzielenie przez sumę proporcji
				 * zapisane zostanie w (calkowitym) ilorazie.
				 */
				.map(liczba::multiply),
					(iloczyn, indeks) -> new Ulamek(iloczyn, suma, indeks))
				.collect(toImmutableList());
		/* Ilość pozostałych do rozdystrybowania wartości sumarycznej. */
		val sumarycznyBlad = liczba.subtract(skladniki.stream()
				.map(Ulamek::iloraz)
				.reduce(ZERO, BigInteger::add))
				.intValueExact();
		/* Porządek według reszt z powyższego dzielenia. */
		val komparatorReszt = comparing(Ulamek::reszta)
				/*
				 * Gdy reszty są równe wygraj wpis o niższym indeksie.
				 *
				 * Odwrócenie komparatora indeksów przez reversed() sprawia,
				 * że wpis o mniejszym indeksie jest uznawany za większy.
				 */
				.thenComparing(comparingLong(Ulamek::indeks).reversed());
		/* Zbiór składników, które otrzymają pozostałe do rozdystrybowania wartości sumaryczne. */
		val skladnikiONajwiekszychResztach = ImmutableSet.copyOf(skladniki
				/* Chodzi o pierwsze elementy (o największych resztach). */
				.stream()
				.collect(greatest(sumarycznyBlad, komparatorReszt)));
		/* Sprawdza czy dany składnik znajduje się w zbiorze tych najwiekszych. */
		return skladniki.stream()
				.map(ulamek ->
				/* Dodaj do ilorazu jedynkę, jeśli składnik należy do zbioru o największych resztach. */
				ulamek.iloraz().add(skladnikiONajwiekszychResztach.contains(ulamek) ? ONE : ZERO))
				.collect(toImmutableList());
	}

	private ImmutableList<BigInteger> proporcje(final List<BigInteger> proporcje) {
		return ImmutableList.copyOf(proporcje);
	}

	private BigInteger suma(final List<BigInteger> proporcje) {
		return proporcje.stream()
				.reduce(ZERO, BigInteger::add);
	}

	/**
	 * No equals is overridden, so the set lookup in podzial matches by identity; it works because
	 * the same instances are both collected and looked up.
	 */
	@Immutable
	private static final class Ulamek {

		private final BigInteger iloraz;
		private final BigInteger reszta;
		private final long indeks;

		public Ulamek(final BigInteger licznik, final BigInteger mianownik, final long indeks) {
			// Floor division keeps the remainder in 0..mianownik - 1, also for a negative licznik,
			// so the units left over in podzial are never negative.
			this.reszta = licznik.mod(mianownik);
			this.iloraz = licznik.subtract(reszta).divide(mianownik);
			this.indeks = indeks;
		}

		public BigInteger iloraz() {
			return iloraz;
		}

		public BigInteger reszta() {
			return reszta;
		}

		public long indeks() {
			return indeks;
		}

	}

}
