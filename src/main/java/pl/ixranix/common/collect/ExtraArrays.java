package pl.ixranix.common.collect;

import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * Dodatkowe operacje na tablicach.
 */
public final class ExtraArrays {

	private ExtraArrays() {
	}

	/**
	 * Zwraca największy prefiks przekazanej tablicy zawierający dokładnie
	 * zadaną liczebność {@code n}. Jeżeli liczba elementów w tablicy jest
	 * mniejsza niż {@code n}, zwrócona tablica jest identyczna z przekazaną.
	 * Dla ujemnego {@code n} pomijanych jest {@code -n} ostatnich elementów.
	 *
	 * @param array tablica do przetworzenia
	 * @param n liczebność pefiksu
	 * @return największy prefiks o liczebności co najwyżej {@code n}
	 *
	 */
	public static <T> T[] first(T[] array, int n) {
		Preconditions.checkNotNull(array);
		// For a 5-element array, n = 7 copies all 5 elements and n = -2 copies the first 3. Any n
		// of -5 or less gives an empty array. Either branch returns a new array.
		return n >= 0
				? Arrays.copyOf(array, Math.min(n, array.length))
				: Arrays.copyOf(array, Math.max(0, array.length + n));
	}

	/**
	 * Zwraca pierwszy element przekazanej tablicy.
	 *
	 * @param array tablica do przetworzenia
	 * @return pierwszy element tablicy
	 * @throws IllegalArgumentException jeżeli tablica jest pusta
	 */
	public static <T> T first(T[] array) {
		// A null array fails with NullPointerException when its length is read.
		Preconditions.checkArgument(array.length >= 1, "Tablica musi zawierać przynajmniej 1 element");
		return array[0];
	}

	/**
	 * Zwraca największy sufiks przekazanej tablicy zawierający dokładnie
	 * zadaną liczebność {@code n}. Jeżeli liczba elementów w tablicy jest
	 * mniejsza niż {@code n}, zwrócona tablica jest identyczna z przekazaną.
	 * Dla ujemnego {@code n} pomijanych jest {@code -n} pierwszych elementów.
	 *
	 * @param array tablica do przetworzenia
	 * @param n liczebność sufiksu
	 * @return największy sufiks o liczebności co najwyżej {@code n}
	 *
	 */
	public static <T> T[] last(T[] array, int n) {
		Preconditions.checkNotNull(array);
		// For 5 elements, n = 2 copies indices 3–4 and n = -2 copies indices 2–4. Both branches
		// clamp the start so the range stays within the array.
		return n >= 0
				? Arrays.copyOfRange(array, Math.max(0, array.length - n), array.length)
				: Arrays.copyOfRange(array, Math.min(-n, array.length), array.length);
	}

	/**
	 * Zwraca ostatni element przekazanej tablicy.
	 *
	 * @param array tablica do przetworzenia
	 * @return ostatni element tablicy
	 * @throws IllegalArgumentException jeżeli tablica jest pusta
	 */
	public static <T> T last(T[] array) {
		Preconditions.checkArgument(array.length >= 1, "Tablica musi zawierać przynajmniej 1 element");
		return array[array.length - 1];

	}
}
