package pl.ixranix.common.collect;

import com.google.common.base.Equivalence;
import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Comparator;
import java.util.Iterator;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Dodatkowe operacje na instancjach interfejsu {@link java.util.Iterator}.
 */
public final class ExtraIterators {

	private ExtraIterators() {
	}

	/**
	 * Zwraca obiekt {@link Iterator}, który iteruje po kolejnych elementach
	 * z iterator aż do zajścia na który predykat zwróci wartość {@code false}.
	 * Przykładowo, dla Iterator zawieracjącego liczby naturalne i
	 * predykatu {@code n -> n < 5} zwrócony jest obiekt iterowanie po wartościach
	 * <tt>&lt;0, 1, 2, 3, 4&gt;</tt>
	 *
	 * @param iterator Iterator do przetworzenia
	 * @param predicate predykat do sprawdzenia
	 * @return obiekt Iterator zwracający wartości z przekazanego iterator aż
	 * do zajścia na elemencie niespełniającym przekazanego predykatu
	 */
	public static <T> UnmodifiableIterator<T> limit(
			@Nonnull Iterator<? extends T> iterator,
			@Nonnull Predicate<? super T> predicate) {
		Preconditions.checkNotNull(iterator);
		Preconditions.checkNotNull(predicate);
		return new AbstractIterator<T>() {
			@Override
			protected T computeNext() {
				// The first element failing the predicate is read from the source and dropped.
				// Iteration then ends for good, even if later elements would pass.
				if (iterator.hasNext()) {
					T result = iterator.next();
					if (predicate.test(result)) {
						return result;
					}
				}
				return endOfData();
			}
		};
	}

	/**
	 * Zwraca {@link com.google.common.collect.UnmodifiableIterator}, który iteruje po przekazanym obiekcie
	 * {@link Iterator}, ograniczając iterację do pierwszego wystąpienia
	 * zduplikowanych sekwencji na podstawie przekazanej relacji ekwiwalencji.
	 * Uwaga — porówanie odnosi się do poprzednio zwróconego elementu.
	 *
	 * @param <T> typ elementów
	 * @param iterator Iterator do przetworzenia
	 * @param equivalence relacja równoważności
	 * @return iterator bez kolejnych powtórzeń elementów
	 */
	public static <T> UnmodifiableIterator<T> collapseDuplicates(
			@Nonnull Iterator<? extends T> iterator,
			Equivalence<? super T> equivalence) {
		Preconditions.checkNotNull(iterator);
		Preconditions.checkNotNull(equivalence);
		return collapseDuplicatesInternal(iterator, (previous, next)
				-> equivalence.equivalent(previous, next));
	}

	/**
	 * Zwraca {@link com.google.common.collect.UnmodifiableIterator}, który iteruje po przekazanym obiekcie {@link Iterator}, ograniczając iterację do pierwszego wystąpienia
	 * zduplikowanych sekwencji na podstawie przekazanego komparatora.
	 *
	 * @param <T> typ elementów
	 * @param iterator Iterator do przetworzenia
	 * @param comparator komparator
	 * @return iterator bez kolejnych powtórzeń elementów
	 */
	public static <T> UnmodifiableIterator<T> collapseDuplicates(
			@Nonnull Iterator<? extends T> iterator,
			Comparator<? super T> comparator) {
		Preconditions.checkNotNull(iterator);
		Preconditions.checkNotNull(comparator);
		return collapseDuplicatesInternal(iterator, (previous, next)
				-> comparator.compare(previous, next) == 0);
	}

	/**
	 * Shared by both public overloads, which have already checked their arguments; hence only
	 * assertions here.
	 */
	private static <T> UnmodifiableIterator<T> collapseDuplicatesInternal(
			@Nonnull Iterator<? extends T> iterator,
			BiPredicate<? super T, ? super T> equality) {
		assert iterator != null;
		assert equality != null;
		return new AbstractIterator<T>() {
			// A separate flag is needed because previous may legitimately be null.
			boolean hasPrevious;
			T previous;

			@Override
			protected T computeNext() {
				T next = null;
				do {
					if (!iterator.hasNext()) {
						return endOfData();
					}
					next = iterator.next();
				} while (hasPrevious && equality.test(previous, next));
				hasPrevious = true;
				previous = next;
				return next;
			}
		};
	}

}
