/*
 * Loads a comma-separated resource into a sorted map from a numeric key to a multidimensional
 * String array of declension forms. Each category class passed in adds one array dimension, sized
 * by its number of enum constants. The last category must be the case enum, because the trailing
 * columns are written by case ordinal into the innermost array. An empty category cell spreads
 * that row over every constant of that category, so later rows for the same key overwrite earlier
 * ones where they overlap.
 */
package pl.ixranix.common.i18n;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Lists;
import com.google.common.io.Resources;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Array;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.stream.IntStream;

import org.jspecify.annotations.NullMarked;

import pl.ixranix.common.grammar.Przypadek;

@NullMarked
final class Deklinacja {

    private Deklinacja() {
    }

    public static NavigableMap<Long, ?> wczytaj(String zasob, Class<?>... kategorie) {
        Map<Long, Object> mapa = new HashMap<>();
        // One length per category; for example, Liczba and Przypadek give [2, 7], so each key
        // holds a String[2][7].
        var wymiary = wymiary(kategorie);
        try {
            URL url = Resources.getResource(zasob);
            for (String wiersz : Resources.readLines(url, StandardCharsets.UTF_8)) {
                String[] kolumny = Splitter.on(",").splitToStream(wiersz).toArray(String[]::new);
                // Every line, including the first, must start with a number, or Long.valueOf
                // throws NumberFormatException.
                Long klucz = Long.valueOf(kolumny[0]);
                // The array for a key is created on that key's first row and filled in by every
                // later row with the same key.
                if (!mapa.containsKey(klucz)) {
                    mapa.put(klucz, Array.newInstance(String.class, wymiary));
                }
                final int offset = 1;
                // Only the leading categories come from cells, starting at column 1; case forms
                // start at column kategorie.length. An empty cell yields every index, and a name
                // yields that constant's ordinal; an unknown name makes Enum.valueOf throw
                // IllegalArgumentException.
                List<List<Integer>> zbiory = IntStream.range(0, kategorie.length - 1)
                        .mapToObj(i -> zbior(kategorie[i], kolumny[offset + i]))
                        .toList();
                // Takes the cartesian product of the index lists; for example, lists [0,1] and [2]
                // give paths [0,2] and [1,2], and each path reaches one innermost String[].
                for (List<Integer> indeksy: Lists.cartesianProduct(zbiory)) {
                    String[] deklinacja = (String[]) nawiguj(mapa.get(klucz), Ints.toArray(indeksy));
                    for (Przypadek przypadek: Przypadek.values()) {
                        String wartosc = kolumny[kategorie.length + przypadek.ordinal()];
                        deklinacja[przypadek.ordinal()] = wartosc;
                    }
                }
            }
        } catch (IOException wyjatek) {
            throw new UncheckedIOException(wyjatek);
        }
        return ImmutableSortedMap.copyOf(mapa);
    }

    private static int[] wymiary(Class<?>... kategorie) {
        return Arrays.stream(kategorie)
                .map(Class::getEnumConstants)
                .mapToInt(Array::getLength)
                .toArray();
    }

    private static List<Integer> zbior(Class<?> klasa, String nazwa) {
        return (nazwa.isEmpty()) ? Ints.asList(indeksy(klasa)) : Ints.asList(indeks(klasa, nazwa));
    }

    /**
     * Descends one array level per index through reflection and returns the innermost object
     * reached.
     */
    private static Object nawiguj(Object tablica, int... indeksy) {
        Object obiekt = tablica;
        for (int indeks: indeksy) {
            obiekt = Array.get(obiekt, indeks);
        }
        return obiekt;
    }

    private static int[] indeksy(Class<?> klasa) {
        return IntStream.range(0, klasa.getEnumConstants().length).toArray();
    }

    private static int indeks(Class<?> klasa, String nazwa) {
        return Enum.valueOf(klasa.asSubclass(Enum.class), nazwa).ordinal();
    }
}
