/*
 * Splits a non-negative value into groups of three decimal digits, lowest first: 1250 becomes 250,
 * 1 and 0 becomes 0.
 */
package pl.ixranix.common.i18n;

import java.util.stream.LongStream;

final class Mnozne {

	private Mnozne() {
	}

	public static LongStream mnozne(long x) {
		assert x >= 0L;
		LongStream.Builder l = LongStream.builder();
		do {
			l.accept(x % 1000L);
			x = x / 1000L;
		} while (x > 0L);
		return l.build();
	}
}
