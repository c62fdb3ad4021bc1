package pl.ixranix.common.collect;

import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Dodatkowe operacje na implementacjach interfejsu {@link java.util.List}.
 */
public final class ExtraLists {

	private ExtraLists() {
	}

	/**
	 * Zwraca największy wspólny prefiks dla dwóch wskazanych listy.
	 *
	 * @param l1 pierwsza lista
	 * @param l2 druga lista
	 * @return największy wspólny prefiks
	 */
	public static <E> List<E> commonPrefix(@Nonnull List<? extends E> l1, @Nonnull List<? extends E> l2) {
		Preconditions.checkNotNull(l1);
		Preconditions.checkNotNull(l2);
		return commonPrefix(ImmutableList.of(l1, l2));
	}

	/**
	 * Zwraca największy wspólny prefiks dla przekazanej kolekcji list.
	 *
	 * @param ls kolekcja list
	 * @return największy wspólny prefiks
	 */
	public static <E> List<E> commonPrefix(@Nonnull Collection<? extends List<? extends E>> ls) {
		Preconditions.checkNotNull(ls);
		// An empty collection gives an empty list directly.
		if (ls.isEmpty()) {
			return ImmutableList.of();
		}
		// Copied into an immutable list at once, so the lazy prefix is traversed only once. A null
		// element in the prefix makes the copy throw NullPointerException.
		return ImmutableList.copyOf(ExtraIterables.commonPrefix(ls));
	}

	/**
	 * Zwraca największy wspólny sufiks dla dwóch wskazanych list.
	 *
	 * @param l1 pierwsza lista
	 * @param l2 druga lista
	 * @return największy wspólny sufiks
	 */
	public static <E> List<E> commonSuffix(@Nonnull List<? extends E> l1, @Nonnull List<? extends E> l2) {
		Preconditions.checkNotNull(l1);
		Preconditions.checkNotNull(l2);
		return commonSuffix(ImmutableList.of(l1, l2));
	}

	/**
	 * Zwraca największy wspólny sufiks dla przekazanej kolekcji list.
	 *
	 * @param ls kolekcja list
	 * @return największy wspólny sufiks
	 */
	public static <E> List<E> commonSuffix(@Nonnull Collection<? extends List<? extends E>> ls) {
		Preconditions.checkNotNull(ls);
		// Reversed views, with no copying: the common prefix of the reversed lists is the common
		// suffix. [1, 2, 3] and [0, 2, 3] reverse to [3, 2, 1] and [3, 2, 0], whose prefix [3, 2]
		// reverses back to [2, 3].
		Collection<List<? extends E>> reversed = Collections2.transform(
				ls,
				list -> Lists.reverse(list));
		return Lists.reverse(commonPrefix(reversed));
	}
}
