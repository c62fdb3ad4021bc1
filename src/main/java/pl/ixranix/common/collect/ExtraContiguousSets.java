package pl.ixranix.common.collect;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.Range;

import java.time.LocalDate;
import java.time.Year;
import java.time.YearMonth;

/**
 * Fabryka {@link com.google.common.collect.ContiguousSet}ów dla zwykle używanych,
 * wyliczalnych zakresów (jak np. alfabety, daty itp.).
 */
public final class ExtraContiguousSets {

	private ExtraContiguousSets() {
	}

	/**
	 * Zwraca domkniętą, przeliczalną dziedzinę znaków Unicode od {@code min}
	 * do {@code max} włącznie.
	 */
	public static ContiguousSet<Character> closed(char min, char max) {
		// Range.closed rejects min greater than max with IllegalArgumentException. If min equals
		// max, the set has one element.
		return ContiguousSet.create(Range.closed(min, max), ExtraDiscreteDomains.characters());
	}

	/**
	 * Zwraca domkniętą z lewej i otwartą z prawej przeliczalną dziedzinę
	 * znaków Unicode od {@code min} do {@code max}.
	 */
	public static ContiguousSet<Character> closedOpen(char min, char max) {
		// With equal bounds the set is empty; max itself is never included.
		return ContiguousSet.create(Range.closedOpen(min, max), ExtraDiscreteDomains.characters());
	}

	/**
	 * Zwraca domkniętą, przeliczalną dziedzinę dacy od {@code min} do {@code max}
	 * włącznie.
	 */
	public static ContiguousSet<LocalDate> closed(LocalDate min, LocalDate max) {
		return ContiguousSet.create(Range.closed(min, max), ExtraDiscreteDomains.localDates());
	}

	/**
	 * Zwraca domkniętą z lewej i otwartą z prawej przeliczalną dziedzinę
	 * dat od {@code min} do {@code max}.
	 */
	public static ContiguousSet<LocalDate> closedOpen(LocalDate min, LocalDate max) {
		return ContiguousSet.create(Range.closedOpen(min, max), ExtraDiscreteDomains.localDates());
	}

	/**
	 * Zwraca domkniętą, przeliczalną dziedzinę miesięcy (rok-miesiąc)
	 * od {@code min} do {@code max} włącznie.
	 */
	public static ContiguousSet<YearMonth> closed(YearMonth min, YearMonth max) {
		// Steps by one month, and the year changes when the month wraps past December.
		return ContiguousSet.create(Range.closed(min, max), ExtraDiscreteDomains.yearMonths());
	}

	/**
	 * Zwraca domkniętą z lewej i otwartą z prawej przeliczalną dziedzinę
	 * miesięcy (rok-miesiąc) od {@code min} do {@code max}.
	 */
	public static ContiguousSet<YearMonth> closedOpen(YearMonth min, YearMonth max) {
		return ContiguousSet.create(Range.closedOpen(min, max), ExtraDiscreteDomains.yearMonths());
	}

	/**
	 * Zwraca domkniętą, przeliczalną dziedzinę lat od {@code min} do {@code max}
	 * włącznie.
	 */
	public static ContiguousSet<Year> closed(Year min, Year max) {
		// Bounds must lie within the year domain, from -999,999,999 to 999,999,999.
		return ContiguousSet.create(Range.closed(min, max), ExtraDiscreteDomains.years());
	}

	/**
	 * Zwraca domkniętą z lewej i otwartą z prawej przeliczalną dziedzinę lat
	 * od {@code min} do {@code max}.
	 */
	public static ContiguousSet<Year> closedOpen(Year min, Year max) {
		// Range.closedOpen also rejects min greater than max with IllegalArgumentException.
		return ContiguousSet.create(Range.closedOpen(min, max), ExtraDiscreteDomains.years());
	}
}
