package pl.ixranix.common.collect;

import com.google.common.base.Equivalence;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Dodatkowe operacje na instancjach interfejsu {@link java.lang.Iterable}.
 */
public final class ExtraIterables {

	private ExtraIterables() {
	}

	/**
	 * Zwraca największy wspólny prefiks dwóch przekazanych obiektów
	 * {@link Iterable}.
	 *
	 * @param i1 pierwszy objekt Iterable
	 * @param i2 drugi obiekt Iterable
	 * @return najdłuższy wspólny prefiks
	 */
	public static <T> Iterable<T> commonPrefix(@Nonnull Iterable<? extends T> i1, @Nonnull Iterable<? extends T> i2) {
		Preconditions.checkNotNull(i1);
		Preconditions.checkNotNull(i2);
		return commonPrefix(ImmutableList.of(i1, i2));
	}

	/**
	 * Zwraca największy wspólny prefiks z przekazanej kolekcji
	 * obiektów {@link Iterable}.
	 *
	 * @param c kolekcja obiektów {@link Iterable}.
	 * @return najdłuższy wspólny prefiks
	 */
	public static <T> Iterable<T> commonPrefix(@Nonnull Collection<? extends Iterable<? extends T>> c) {
		Preconditions.checkNotNull(c);
		// An empty collection has no first element, so the prefix is empty.
		if (Iterables.isEmpty(c)) {
			return ImmutableList.of();
		}
		Iterable<? extends T> first = FluentIterable.from(c).first().get();
		// The iterators of all other iterables are created anew for each iteration of the result.
		// The predicate advances each of them by one element for every element taken from the
		// first.
		return () -> {
			Iterable<? extends Iterator<? extends T>> rest
					= FluentIterable.from(c).skip(1).transform(Iterable::iterator).toList();
			return ExtraIterables.<T>limit(first, head
					-> {
				// The prefix ends as soon as any other iterable runs out, so it is never longer than
				// the shortest input.
				if (!Iterables.all(rest, Iterator::hasNext)) {
					return false;
				}
				Iterable<? extends T> values = Iterables.transform(rest, Iterator::next);
				// Objects.equals lets nulls match each other. Example: [1, 2, 3] and [1, 2, 4] give
				// [1, 2].
				return Iterables.all(values, value -> Objects.equals(value, head));
			}).iterator();
		};
	}

	/**
	 * Zwraca pierwszy element obiektu Iterable, jeśli obiekt nie jest pusty
	 * i wszystkie jego elementy są sobie równe, albo wartość domyślną
	 * {@code defaultValue} w przeciwnym razie.
	 *
	 * @param iterable Iterable do przetworzenia
	 * @param defaultValue wartość domyślna
	 * @return jedyna (powtarzająca się) wartość obiektu {@link Iterable} lub
	 * {@code defaultValue}, jeśli nie można zwrócić pojedynczej wartości
	 */
	public static <T> T getUnique(@Nonnull Iterable<? extends T> iterable, @Nullable T defaultValue) {
		Preconditions.checkNotNull(iterable);
		Optional<T> uniqueValue = tryGetUnique(iterable);
		return uniqueValue.orElse(defaultValue);
	}

	/**
	 * Zwraca pierwszy element obiektu Iterable, jeśli obiekt nie jest pusty
	 * i wszystkie jego elementy są sobie równe, albo pusty obiekt
	 * {@link Optional} w przeciwnym razie.
	 *
	 * @param iterable Iterable do przetworzenia
	 * @return jedyna (powtarzająca się) wartość obiektu {@link Iterable} lub
	 * pusta wartość opcjonalna, jeśli nie można zwrócić pojedynczej wartości
	 */
	public static <T> Optional<T> tryGetUnique(@Nonnull Iterable<? extends T> iterable) {
		Preconditions.checkNotNull(iterable);
		// Empty input gives an empty result instead of failing in Iterables.get.
		if (Iterables.isEmpty(iterable)) {
			return Optional.empty();
		}
		// The iterable is traversed up to three times (isEmpty, get, skip), so it must yield the
		// same elements each time.
		T first = Iterables.get(iterable, 0);
		// Stops at the first element that differs from the first, so [1, 1, 2, ...] is rejected
		// without reading further.
		for (T value : Iterables.skip(iterable, 1)) {
			if (!Objects.equals(value, first)) {
				return Optional.empty();
			}
		}
		return Optional.ofNullable(first);
	}

	/**
	 * Zwraca pierwszy element obiektu Iterable. Operacja jest dobrze zdefiniowana
	 * dla obiektów Iterable o ustalonej kolejności elementów i gwarantowanych
	 * prefiksach.
	 *
	 * @param iterable Iterable do przetworzenia
	 * @return pierwszy element
	 */
	public static <T> T getFirst(@Nonnull Iterable<? extends T> iterable) {
		Preconditions.checkNotNull(iterable);
		// An empty iterable makes next() throw NoSuchElementException.
		return iterable.iterator().next();
	}

	/**
	 * Zwraca ostatni element obiektu Iterable. Operacja jest dobrze zdefiniowana
	 * dla obiektów Iterable o ustalonej kolejności elementów i gwarantowanych
	 * sufiksach i może (ale nie musi) wymagać zapamiętania całego obiektu Iterable.
	 *
	 * @param iterable Iterable do przetworzenia
	 * @return ostatni element
	 */
	public static <T> T getLast(@Nonnull Iterable<? extends T> iterable) {
		Preconditions.checkNotNull(iterable);
		// Throws NoSuchElementException for an empty iterable.
		return Iterables.getLast(iterable);
	}

	/**
	 * Zwraca obiekt {@link Iterable}, który iteruje po kolejnych elementach
	 * z iterable aż do zajścia na który predykat zwróci wartość {@code false}.
	 * Przykładowo, dla obiektu Iterable zawieracjącego liczby naturalne i
	 * predykatu {@code n -> n < 5} zwrócony jest obiekt iterowanie po wartościach
	 * <tt>&lt;0, 1, 2, 3, 4&gt;</tt>
	 *
	 * @param iterable Iterable do przetworzenia
	 * @param predicate predykat do sprawdzenia
	 * @return obiekt Iterable zwracający wartości z przekazanego iterable aż
	 * do zajścia na elemencie niespełniającym przekazanego predykatu
	 */
	public static <T> Iterable<T> limit(
			@Nonnull Iterable<? extends T> iterable,
			@Nonnull Predicate<? super T> predicate)
	{
		Preconditions.checkNotNull(iterable);
		Preconditions.checkNotNull(predicate);
		// Builds a new limited iterator on each call, so each iteration restarts from the
		// beginning of the source.
		return () -> ExtraIterators.limit(iterable.iterator(), predicate);
	}

	/**
	 * Zwraca obiekt {@link Iterable}, który iteruje po przekazanym obiekcie
	 * {@link Iterable}, ograniczając iterację do pierwszego wystąpienia
	 * zduplikowanych sekwencji na podstawie przekazanej relacji ekwiwalencji.
	 * Uwaga — porówanie odnosi się do poprzednio zwróconego elementu.
	 *
	 * @param <T> typ elementów
	 * @param iterable Iterable do przetworzenia
	 * @param equivalence relacja równoważności
	 * @return obiekt Iterable bez kolejnych powtórzeń elementów
	 */
	public static <T> Iterable<T> collapseDuplicates(
			@Nonnull Iterable<? extends T> iterable,
			@Nonnull Equivalence<? super T> equivalence) {
		Preconditions.checkNotNull(iterable);
		// The equivalence is not checked here; a null equivalence fails only once iterator() is
		// called.
		return () -> ExtraIterators.collapseDuplicates(iterable.iterator(), equivalence);
	}

	/**
	 * Zwraca obiekt {@link Iterable}, który iteruje po przekazanym obiekcie
	 * {@link Iterable}, ograniczając iterację do pierwszego wystąpienia
	 * zduplikowanych sekwencji na podstawie przekazanego komparatora.
	 *
	 * @param <T> typ elementów
	 * @param iterable Iterable do przetworzenia
	 * @param comparator komparator
	 * @return obiekt Iterable bez kolejnych powtórzeń elementów
	 */
	public static <T> Iterable<T> collapseDuplicates(
			@Nonnull Iterable<? extends T> iterable,
			@Nonnull Comparator<? super T> comparator) {
		Preconditions.checkNotNull(iterable);
		return () -> ExtraIterators.collapseDuplicates(iterable.iterator(), comparator);
	}

}
