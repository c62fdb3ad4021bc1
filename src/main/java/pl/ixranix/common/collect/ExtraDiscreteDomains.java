/*
 * Supplies Guava DiscreteDomain singletons for char, LocalDate, YearMonth and Year, so that
 * ContiguousSet and Range can enumerate values of these types. Each nested domain steps by one
 * unit (one char value, day, month or year). At its bounds, next and previous return null, which
 * is how DiscreteDomain signals that no neighbour exists. Distance is measured with ChronoUnit, or
 * with char subtraction for characters. The public accessors hand out one shared, stateless
 * instance per type.
 */
package pl.ixranix.common.collect;

import com.google.common.collect.DiscreteDomain;

import java.time.LocalDate;
import java.time.Year;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

/**
 * Fabryka domen obsługiwanych domyślnie typów wartości.
 */
public final class ExtraDiscreteDomains {

	private static final class CharacterDomain extends DiscreteDomain<Character> {

		private static final CharacterDomain INSTANCE = new CharacterDomain();

		private static final char MIN = Character.MIN_VALUE;
		private static final char MAX = Character.MAX_VALUE;

		@Override
		public Character next(Character value) {
			char c = value;
			// Null at MAX keeps the cast from wrapping Character.MAX_VALUE + 1 round to zero.
			return c != MAX ? (char) (c + 1) : null;
		}

		@Override
		public Character previous(Character value) {
			char c = value;
			return c != MIN ? (char) (c - 1) : null;
		}

		@Override
		public long distance(Character start, Character end) {
			// Char subtraction promotes to int, so 'a' to 'd' gives 3, and the result is negative
			// when end precedes start.
			return end - start;
		}

		@Override
		public Character minValue() {
			return MIN;
		}

		@Override
		public Character maxValue() {
			return MAX;
		}
	}

	private static final class LocalDateDomain extends DiscreteDomain<LocalDate> {

		private static final LocalDateDomain INSTANCE = new LocalDateDomain();

		private static final LocalDate MIN = LocalDate.MIN;
		private static final LocalDate MAX = LocalDate.MAX;

		@Override
		public LocalDate next(LocalDate value) {
			// The equals check keeps plusDays from being called on LocalDate.MAX, where it would
			// throw DateTimeException.
			return value.equals(MAX) ? null : value.plusDays(1);
		}

		@Override
		public LocalDate previous(LocalDate value) {
			return value.equals(MIN) ? null : value.minusDays(1);
		}

		@Override
		public long distance(LocalDate start, LocalDate end) {
			return ChronoUnit.DAYS.between(start, end);
		}

		@Override
		public LocalDate minValue() {
			return MIN;
		}

		@Override
		public LocalDate maxValue() {
			return MAX;
		}
	}

	private static final class YearDomain extends DiscreteDomain<Year> {

		private static final YearDomain INSTANCE = new YearDomain();

		/**
		 * These are the limits Year.of accepts, so plusYears past MAX or minusYears past MIN would
		 * throw.
		 */
		private static final Year MIN = Year.of(-999_999_999);
		private static final Year MAX = Year.of(999_999_999);

		@Override
		public Year next(Year value) {
			return value.equals(MAX) ? null : value.plusYears(1);
		}

		@Override
		public Year previous(Year value) {
			return value.equals(MIN) ? null : value.minusYears(1);
		}

		@Override
		public long distance(Year start, Year end) {
			// Counts whole years; for example, 2000 to 2003 gives 3, and reversed arguments give
			// -3.
			return ChronoUnit.YEARS.between(start, end);
		}

		@Override
		public Year minValue() {
			return MIN;
		}

		@Override
		public Year maxValue() {
			return MAX;
		}
	}

	private static final class YearMonthDomain extends DiscreteDomain<YearMonth> {

		private static final YearMonthDomain INSTANCE = new YearMonthDomain();

		/**
		 * Taking the bounds from LocalDate keeps every month within the range LocalDate supports.
		 */
		private static final YearMonth MIN = YearMonth.from(LocalDate.MIN);
		private static final YearMonth MAX = YearMonth.from(LocalDate.MAX);

		@Override
		public YearMonth next(YearMonth value) {
			return value.equals(MAX) ? null : value.plusMonths(1);
		}

		@Override
		public YearMonth previous(YearMonth value) {
			return value.equals(MIN) ? null : value.minusMonths(1);
		}

		@Override
		public long distance(YearMonth start, YearMonth end) {
			// Counts whole months; for example, 2020-11 to 2021-02 gives 3.
			return ChronoUnit.MONTHS.between(start, end);
		}

		@Override
		public YearMonth minValue() {
			return MIN;
		}

		@Override
		public YearMonth maxValue() {
			return MAX;
		}
	}

	private ExtraDiscreteDomains() {
	}

	public static DiscreteDomain<Character> characters() {
		return CharacterDomain.INSTANCE;
	}

	public static DiscreteDomain<LocalDate> localDates() {
		return LocalDateDomain.INSTANCE;
	}

	public static DiscreteDomain<YearMonth> yearMonths() {
		return YearMonthDomain.INSTANCE;
	}

	public static DiscreteDomain<Year> years() {
		return YearDomain.INSTANCE;
	}
}
