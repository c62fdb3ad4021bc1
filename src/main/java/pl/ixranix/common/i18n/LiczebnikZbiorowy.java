/*
 * Spells a number of at least 2 as a collective numeral in the requested case, which is the only
 * category it reads. Thousands and above are spelled by LiczebnikGlowny in that case. Each part
 * below a thousand comes from the LiczebnikZbiorowy.csv table when it has a row, and from
 * LiczebnikGlowny otherwise.
 */
package pl.ixranix.common.i18n;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.collect.FluentIterable.from;

import com.google.common.annotations.Beta;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;

import pl.ixranix.common.grammar.Kategoria;
import pl.ixranix.common.grammar.Przypadek;

@Beta
final class LiczebnikZbiorowy {

	private LiczebnikZbiorowy() {
	}

	private static final NavigableMap<Long, String[]> DEKLINACJA
			= (NavigableMap<Long, String[]>) Deklinacja.wczytaj("LiczebnikZbiorowy.csv", Przypadek.class);

	private static String deklinacja(long x, Przypadek p) {
		return DEKLINACJA.get(x)[p.ordinal()];
	}

	public static String slownie(long l, Kategoria... k) {
		checkArgument(l >= 2L, "Liczba musi być większa lub równa 2, przekazano: %s", l);

		Przypadek przypadek = from(k)
				.filter(Przypadek.class)
				.last()
				.or(Przypadek.MIANOWNIK);

		List<String> slowa = new ArrayList<>();

		// Example: 1025 gives r = 25, so 1000 goes to LiczebnikGlowny and 25 splits into 20 and 5.
		long r = l % 1000L;

		if (l >= 1000L) {
			slowa.add(LiczebnikGlowny.slownie(l - r, przypadek));
		}

		// A part of 0 below 1000 is not written, so 1000 gives "tysiąc" alone.
		long[] liczebniki = r > 0L ? Liczebniki.liczebniki(r).toArray() : new long[0];
		// The empty array above is needed because Liczebniki.liczebniki(0) would still yield a
		// lone 0 part.
		for (long liczebnik: liczebniki) {
			slowa.add(DEKLINACJA.containsKey(liczebnik)
					? deklinacja(liczebnik, przypadek)
					: LiczebnikGlowny.slownie(liczebnik, przypadek));
		}

		return Joiner.on(" ").join(slowa);
	}
}
