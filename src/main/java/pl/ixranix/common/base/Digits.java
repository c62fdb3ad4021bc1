package pl.ixranix.common.base;

/**
 * Narzędzia do przetwarzania cyfr.
 */
public final class Digits {

	private Digits() {
	}

	/**
	 * Konwertuje dany łańcuch znakowy na tablicę liczb wartościowych
	 * odpowiadających kolejnym znakom. Przykładowo, dla przekazanego łańcucha
	 * <tt>2753</tt> zwrócona zostanie tablica <tt>[2, 7, 5, 3]</tt>.
	 *
	 * @param s łańcuch znakowy do przetworzenia
	 * @return tablica liczb wartościowych odpowiadających kolejnym cyfrom w
	 * przekazanym łańcuchu
	 */
	public static int[] of(String s) {
		// Each code point gives one entry, so "2a" gives [2, 10]. A character that is not a
		// base-36 digit gives -1, and an empty string gives an empty array.
		return s.codePoints().map(Digits::digit).toArray();
	}

	private static int digit(int codePoint) {
		return Character.digit(codePoint, 36);
	}
}
