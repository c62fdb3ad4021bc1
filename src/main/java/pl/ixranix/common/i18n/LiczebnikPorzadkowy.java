/*
 * Spells a non-negative long as an ordinal numeral, inflected by the last gender, animacy,
 * personhood, number and case passed. Values with a row in the LiczebnikPorzadkowy.csv table are
 * looked up whole. Other values are split by Mnozne into thousands groups and by Liczebniki into
 * named parts. Everything above the lowest non-zero group goes through LiczebnikGlowny as a
 * cardinal, and only that lowest group becomes ordinal: as declined words for units, or as fused
 * prefixes plus the LiczebnikPorzadkowy1000 power word for higher groups.
 */
package pl.ixranix.common.i18n;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.collect.FluentIterable.from;
import static com.google.common.collect.Iterables.indexOf;
import static com.google.common.collect.Iterables.skip;
import static com.google.common.math.LongMath.pow;
import static com.google.common.primitives.Longs.asList;
import static pl.ixranix.common.primitives.ExtraLongs.first;
import static pl.ixranix.common.primitives.ExtraLongs.last;

import com.google.common.annotations.Beta;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableSortedMap;

import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;

import pl.ixranix.common.grammar.Kategoria;
import pl.ixranix.common.grammar.Liczba;
import pl.ixranix.common.grammar.Osobowosc;
import pl.ixranix.common.grammar.Przypadek;
import pl.ixranix.common.grammar.Rodzaj;
import pl.ixranix.common.grammar.Zywotnosc;

@Beta
final class LiczebnikPorzadkowy {

	private LiczebnikPorzadkowy() {
	}
	/**
	 * Stems put before the declined form of 100 to build ordinal hundreds; 100 itself has an empty
	 * stem, so it uses the table form unchanged.
	 */
	private static final NavigableMap<Long, String> PREFIKSY_SETEK = ImmutableSortedMap.<Long, String>naturalOrder()
			.put(100L, "")
			.put(200L, "dwu")
			.put(300L, "trzech")
			.put(400L, "czterech")
			.put(500L, "pięć")
			.put(600L, "sześć")
			.put(700L, "siedem")
			.put(800L, "osiem")
			.put(900L, "dziewięć")
			.build();

	/**
	 * Combining forms for each non-zero part Liczebniki can return, glued without spaces ahead of
	 * the ordinal power word.
	 */
	private static final NavigableMap<Long, String> PREFIKSY_TYSIĘCY = ImmutableSortedMap.<Long, String>naturalOrder()
			.put(1L, "jeden")
			.put(2L, "dwu")
			.put(3L, "trzy")
			.put(4L, "cztero")
			.put(5L, "pięcio")
			.put(6L, "sześcio")
			.put(7L, "siedmio")
			.put(8L, "ośmio")
			.put(9L, "dziewięcio")
			.put(10L, "dziesięcio")
			.put(11L, "jedenasto")
			.put(12L, "dwunasto")
			.put(13L, "trzynasto")
			.put(14L, "czternasto")
			.put(15L, "piętnasto")
			.put(16L, "szesnasto")
			.put(17L, "siedemnasto")
			.put(18L, "osiemnasto")
			.put(19L, "dziewiętnasto")
			.put(20L, "dwudziesto")
			.put(30L, "trzydziesto")
			.put(40L, "czterdziesto")
			.put(50L, "pięćdziesięcio")
			.put(60L, "sześćdziesięcio")
			.put(70L, "siedemdziesięcio")
			.put(80L, "osiemdziesięcio")
			.put(90L, "dziewięćdziesięcio")
			.put(100L, "stu")
			.put(200L, "dwustu")
			.put(300L, "trzystu")
			.put(400L, "czterystu")
			.put(500L, "pięciuset")
			.put(600L, "sześciuset")
			.put(700L, "siedmiuset")
			.put(800L, "ośmiuset")
			.put(900L, "dziewięciuset")
			.build();

	private static final NavigableMap<Long, String[][][][][]> DEKLINACJA
			= (NavigableMap<Long, String[][][][][]>) Deklinacja.wczytaj("LiczebnikPorzadkowy.csv", Rodzaj.class,
			Zywotnosc.class, Osobowosc.class, Liczba.class, Przypadek.class);

	/**
	 * Indexes the row for x by enum ordinals, in the order the classes were passed to wczytaj, so
	 * the two orders must match.
	 */
	private static String deklinacja(long x, Rodzaj r, Zywotnosc z, Osobowosc o, Liczba l, Przypadek p) {
		return DEKLINACJA.get(x)[r.ordinal()][z.ordinal()][o.ordinal()][l.ordinal()][p.ordinal()];
	}

	public static String slownie(long l, Kategoria... k) {
		checkArgument(l >= 0L, "Liczba musi być nieujemna, przekazano: %s", l);

		// If several values of one category are passed, the last one wins; with none, the default
		// is used.
		Rodzaj rodzaj = from(k)
				.filter(Rodzaj.class)
				.last()
				.or(Rodzaj.MĘSKI);
		Zywotnosc zywotnosc = from(k)
				.filter(Zywotnosc.class)
				.last()
				.or(Zywotnosc.NIEŻYWOTNY);
		Osobowosc osobowosc = from(k)
				.filter(Osobowosc.class)
				.last()
				.or(Osobowosc.NIEOSOBOWY);
		Liczba liczba = from(k)
				.filter(Liczba.class)
				.last()
				.or(Liczba.POJEDYNCZA);
		Przypadek przypadek = from(k)
				.filter(Przypadek.class)
				.last()
				.or(Przypadek.MIANOWNIK);

		if (DEKLINACJA.containsKey(l)) {
			return deklinacja(l, rodzaj, zywotnosc, osobowosc, liczba, przypadek);
		}

		// lowest non-zero group of thousands; everything above it is spelled as a cardinal
		long[] mnozne = Mnozne.mnozne(l).toArray();
		// Example: 21000 gives groups [0, 21], so potega is 1, mnozna is 21 and glowny is 21000 -
		// 21 * 1000 = 0.
		int potega = indexOf(asList(mnozne), wartosc -> wartosc > 0L);
		long mnozna = mnozne[potega];
		long glowny = l - mnozna * pow(1000L, potega);

		long[] liczebniki = Liczebniki.liczebniki(mnozna).toArray();
		// When the group has hundreds plus a smaller part, such as 250 giving [200, 50], the
		// hundreds are spelled as a cardinal and only the rest is ordinal. A lone 200 keeps index
		// 0 and becomes an ordinal hundred.
		int indeks = mnozna >= 100L && liczebniki.length >= 2 ? 1 : 0;

		List<String> slowa = new ArrayList<>();

		if (glowny > 0) {
			slowa.add(LiczebnikGlowny.slownie(glowny));
		}

		if (indeks > 0) {
			slowa.add(LiczebnikGlowny.slownie(first(liczebniki)));
		}

		List<String> sufiks = new ArrayList<>();
		// For the units group, each remaining part is declined on its own and the parts are joined
		// by spaces; hundreds are built from a stem and the declined 100.
		if (potega == 0) {
			for (long liczebnik: skip(asList(liczebniki), indeks)) {
				if (liczebnik >= 100L) {
					sufiks.add(PREFIKSY_SETEK.get(liczebnik) + deklinacja(100L, rodzaj, zywotnosc, osobowosc, liczba, przypadek));
				} else {
					sufiks.add(deklinacja(liczebnik, rodzaj, zywotnosc, osobowosc, liczba, przypadek));
				}
			}
			slowa.add(Joiner.on(" ").join(sufiks));
		} else {
			// A multiplier of exactly 1 takes no prefix, so only the power word is written.
			if (mnozna != 1L) {
				for (long liczebnik: skip(asList(liczebniki), indeks)) {
					sufiks.add(PREFIKSY_TYSIĘCY.get(liczebnik));
				}
				// A multiplier whose last part is 1 (e.g. 21 or 101) ends with the prefix for 1,
				// which a space keeps apart from the power word.
				if (last(liczebniki) == 1L) {
					sufiks.add(" ");
				}
			}
			// The categories inflect only this power word; the prefixes before it stay fixed.
			sufiks.add(LiczebnikPorzadkowy1000.slownie(potega, rodzaj, zywotnosc, osobowosc, liczba, przypadek));
			slowa.add(Joiner.on("").join(sufiks));
		}

		return Joiner.on(" ").join(slowa);
	}
}
