/*
 * Splits a value from 0 to 999 into the named parts of a numeral by repeatedly taking the largest
 * listed value not above what remains, for example 347 into 300, 40, 7 and 15 into 15.
 */
package pl.ixranix.common.i18n;

import com.google.common.collect.ImmutableSortedSet;

import java.util.NavigableSet;
import java.util.stream.LongStream;

final class Liczebniki {

	private Liczebniki() {
	}

	private static final NavigableSet<Long> LICZEBNIKI = ImmutableSortedSet.<Long>of(
			0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L,
			12L, 13L, 14L, 15L, 16L, 17L, 18L, 19L,
			20L, 30L, 40L, 50L, 60L, 70L, 80L, 90L,
			100L, 200L, 300L, 400L, 500L, 600L, 700L, 800L, 900L);

	public static LongStream liczebniki(long x) {
		assert x >= 0L;
		assert x <= 999L;
		LongStream.Builder l = LongStream.builder();
		// The do-while always emits at least one part, so 0 yields the single part 0.
		do {
			long k = LICZEBNIKI.floor(x);
			assert k >= 0L;
			assert k <= 999L;
			l.accept(k);
			x -= k;
		} while (x > 0L);
		return l.build();
	}
}
