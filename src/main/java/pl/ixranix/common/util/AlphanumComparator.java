/*
 * Orders strings so that embedded numbers sort by numeric value, for example "a9" before "a10".
 * Each string is cut repeatedly into its leading run of digits or of non-digits. Paired runs are
 * compared one at a time, and the first unequal pair decides the result. Two digit runs are
 * compared numerically, and any other pair goes to a configurable delegate.
 */
package pl.ixranix.common.util;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class AlphanumComparator implements Comparator<String>, Serializable {

	private static final long serialVersionUID = 1L;

	private static final CharMatcher zeroes = CharMatcher.is('0');

	private static final CharMatcher digits = CharMatcher.inRange('0', '9');

	private static final CharMatcher chars = digits.negate();

	/**
	 * Strips leading zeros, then treats the shorter digit run as smaller and compares equal
	 * lengths character by character, so numbers of any size sort correctly without parsing; "007"
	 * and "7" compare equal.
	 */
	private static final Comparator<String> dcomparator = Comparator.comparing(zeroes::trimLeadingFrom, Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));

	private final Comparator<? super String> comparator;

	public AlphanumComparator() {
		this.comparator = Comparator.naturalOrder();
	}

	public AlphanumComparator(Comparator<? super String> comparator) {
		this.comparator = Preconditions.checkNotNull(comparator);
	}

	@Override
	public boolean equals(@CheckForNull Object object) {
		if (object instanceof AlphanumComparator) {
			AlphanumComparator that = (AlphanumComparator) object;
			// Two instances are equal exactly when their delegates are equal, since the delegate
			// is the only state.
			return Objects.equals(this.comparator, that.comparator);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(comparator);
	}

	@Override
	public int compare(String s1, String s2) {
		int s1I, s2I;
		String rest1 = s1;
		String rest2 = s2;
		while (!rest1.isEmpty() && !rest2.isEmpty()) {
			int d1 = digits.indexIn(rest1);
			int d2 = digits.indexIn(rest2);
			int c1 = chars.indexIn(rest1);
			int c2 = chars.indexIn(rest2);
			d1 = d1 < 0 ? rest1.length() : d1;
			c1 = c1 < 0 ? rest1.length() : c1;
			d2 = d2 < 0 ? rest2.length() : d2;
			c2 = c2 < 0 ? rest2.length() : c2;
			// One of the indexes is 0, so the larger one is the length of the leading run
			s1I = Math.max(d1, c1);
			s2I = Math.max(d2, c2);
			// Numeric comparison applies only when both runs are digits; a digit run paired with a
			// text run goes to the delegate.
			Comparator<? super String> c = d1 == 0 && d2 == 0 ? dcomparator : comparator;
			int r = c.compare(rest1.substring(0, s1I), rest2.substring(0, s2I));
			if (r != 0) {
				return r;
			}
			assert s1I <= rest1.length() : "@AssumeAssertion(index)";
			assert s2I <= rest2.length() : "@AssumeAssertion(index)";
			rest1 = rest1.substring(s1I);
			rest2 = rest2.substring(s2I);
		}
		// Once one remainder is empty, the string with text left over is greater: "ab" against
		// "ab1" ends with "" against "1", giving a negative result.
		return Integer.compare(rest1.length(), rest2.length());
	}

}
