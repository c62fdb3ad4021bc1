/*
 * Returns the ordinal word for a power of a thousand, read from the LiczebnikPorzadkowy1000.csv
 * table and inflected by gender, animacy, personhood, number and case. LiczebnikPorzadkowy calls
 * it with the index of the lowest non-zero thousands group and the categories it has already
 * resolved.
 */
package pl.ixranix.common.i18n;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.collect.FluentIterable.from;

import com.google.common.annotations.Beta;

import java.util.NavigableMap;

import pl.ixranix.common.grammar.Kategoria;
import pl.ixranix.common.grammar.Liczba;
import pl.ixranix.common.grammar.Osobowosc;
import pl.ixranix.common.grammar.Przypadek;
import pl.ixranix.common.grammar.Rodzaj;
import pl.ixranix.common.grammar.Zywotnosc;

@Beta
final class LiczebnikPorzadkowy1000 {

	private LiczebnikPorzadkowy1000() {
	}

	private static final NavigableMap<Long, String[][][][][]> DEKLINACJA
			= (NavigableMap<Long, String[][][][][]>) Deklinacja.wczytaj("LiczebnikPorzadkowy1000.csv", Rodzaj.class,
			Zywotnosc.class, Osobowosc.class, Liczba.class, Przypadek.class);

	/**
	 * Table indices follow the enum ordinals in the order the classes were passed to wczytaj.
	 */
	private static String deklinacja(long x, Rodzaj r, Zywotnosc z, Osobowosc o, Liczba l, Przypadek p) {
		return DEKLINACJA.get(x)[r.ordinal()][z.ordinal()][o.ordinal()][l.ordinal()][p.ordinal()];
	}

	public static String slownie(int potega, Kategoria... kategorie) {
		// Powers 1 to 6 cover every thousands group a long can have above the units, since
		// Long.MAX_VALUE has seven three-digit groups and index 0 is handled by the caller.
		checkArgument(potega >= 1, "Potęga nie może być mniejsza od 1");
		checkArgument(potega <= 6, "Potęga nie może być większa od 6");

		// Repeated categories resolve to the last one passed, and missing ones fall back to the
		// same defaults LiczebnikPorzadkowy uses.
		Rodzaj rodzaj = from(kategorie)
				.filter(Rodzaj.class)
				.last()
				.or(Rodzaj.MĘSKI);
		Zywotnosc zywotnosc = from(kategorie)
				.filter(Zywotnosc.class)
				.last()
				.or(Zywotnosc.NIEŻYWOTNY);
		Osobowosc osobowosc = from(kategorie)
				.filter(Osobowosc.class)
				.last()
				.or(Osobowosc.NIEOSOBOWY);
		Liczba liczba = from(kategorie)
				.filter(Liczba.class)
				.last()
				.or(Liczba.POJEDYNCZA);
		Przypadek przypadek = from(kategorie)
				.filter(Przypadek.class)
				.last()
				.or(Przypadek.MIANOWNIK);

		return deklinacja(potega, rodzaj, zywotnosc, osobowosc, liczba, przypadek);
	}
}
