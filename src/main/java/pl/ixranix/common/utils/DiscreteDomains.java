/*
 * Supplies Guava discrete domains so that ranges of Joda dates, year-months and chars can be
 * stepped through, counted and turned into contiguous sets. Each domain is a stateless singleton
 * returned by a static accessor. The date and month domains step by one day or month and set no
 * bounds, while the character domain spans the full char range.
 */
package pl.ixranix.common.utils;

import com.google.common.collect.DiscreteDomain;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.YearMonth;

public final class DiscreteDomains {
	private static final class LocalDateDomain extends DiscreteDomain<LocalDate> {

		private static final LocalDateDomain INSTANCE = new LocalDateDomain();

		@Override
		public LocalDate next(LocalDate value) {
			return value.plusDays(1);
		}

		@Override
		public LocalDate previous(LocalDate value) {
			return value.minusDays(1);
		}

		@Override
		public long distance(LocalDate start, LocalDate end) {
			// Signed count of whole days, negative when end precedes start: 3 Jan to 1 Jan gives
			// -2.
			return Days.daysBetween(start, end).getDays();
		}
	}

	private static final class YearMonthDomain extends DiscreteDomain<YearMonth> {

		private static final YearMonthDomain INSTANCE = new YearMonthDomain();

		@Override
		public YearMonth next(YearMonth value) {
			return value.plusMonths(1);
		}

		@Override
		public YearMonth previous(YearMonth value) {
			return value.minusMonths(1);
		}

		@Override
		public long distance(YearMonth start, YearMonth end) {
			// Counts whole months, so 2020-11 to 2021-02 gives 3.
			return Months.monthsBetween(start, end).getMonths();
		}
	}

	private static final class CharacterDomain extends DiscreteDomain<Character> {

		private static final CharacterDomain INSTANCE = new CharacterDomain();

		@Override
		public Character next(Character value) {
			// Returns null at the top char, as Guava expects when there is no successor, instead
			// of wrapping to the minimum.
			return value.charValue() == maxValue().charValue() ? null : Character.valueOf((char) (value.charValue() + 1));
		}

		@Override
		public Character previous(Character value) {
			return value.charValue() == minValue().charValue() ? null : Character.valueOf((char) (value.charValue() - 1));
		}

		@Override
		public long distance(Character start, Character end) {
			// Chars widen to int before subtracting, so 'a' to 'c' gives 2 and no value can
			// overflow.
			return end.charValue() - start.charValue();
		}

		@Override
		public Character minValue() {
			return Character.MIN_VALUE;
		}

		@Override
		public Character maxValue() {
			return Character.MAX_VALUE;
		}
	}

	private DiscreteDomains() {
	}

	public static DiscreteDomain<Character> characters() {
		return CharacterDomain.INSTANCE;
	}

	public static DiscreteDomain<LocalDate> dates() {
		return LocalDateDomain.INSTANCE;
	}

	public static DiscreteDomain<YearMonth> months() {
		return YearMonthDomain.INSTANCE;
	}
}
