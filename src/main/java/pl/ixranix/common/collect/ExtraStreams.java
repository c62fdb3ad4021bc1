package pl.ixranix.common.collect;

import com.google.common.base.Preconditions;
import com.google.common.collect.Streams;

import java.util.Iterator;
import java.util.stream.LongStream;
import java.util.stream.Stream;

/**
 * Dodatkowe operacje na obiektach {@link Stream}.
 */
public final class ExtraStreams {

	private ExtraStreams() {
	}

	/**
	 * Przeprowadza, jako operację terminalną, dane działanie dla każdego
	 * elementu w dla danego strumienia {@code stream} wraz ze wskazaniem
	 * od zera do zliczanego indeksu elementu. Operacja nie ma efektów ubocznych
	 * poza efektami przekazanej funkcji {@code consumer}.
	 *
	 * @param <T> typ elementów w strumieniu
	 * @param stream strumień
	 * @param consumer operacja do wykonania dla wszystkich elementów wraz z ich indeksem
	 */
	public static <T> void forEachWithIndex(Stream<T> stream, ConsumerWithIndex<T> consumer) {
		Preconditions.checkNotNull(consumer);
		// Sequential streams are walked with their iterator, which keeps encounter order, so
		// indexes 0, 1, 2… match element positions.
		if (!stream.isParallel()) {
			long index = 0;
			for (Iterator<T> iter = stream.iterator(); iter.hasNext();) {
				T element = iter.next();
				consumer.accept(element, index++);
			}
			return;
		}
		// Parallel streams are paired with a long index stream. Pairing stops at the shorter
		// stream, so the index stream never runs out first.
		Streams.forEachPair(stream, LongStream.rangeClosed(0, Long.MAX_VALUE).boxed(), (value, index) -> consumer.accept(value, index));
	}

	/**
	 * Operacja przetwarzająca elementy strumienia wraz z ich indeksami.
	 *
	 * @param <T> typ elementów w strumieniu
	 */
	public interface ConsumerWithIndex<T> {

		void accept(T value, long index);
	}
}
