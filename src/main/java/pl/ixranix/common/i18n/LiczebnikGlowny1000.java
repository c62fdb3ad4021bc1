/*
 * Looks up the Polish word for a power from 1 to 6 in a table indexed by grammatical number and
 * case, loaded once from a resource. LiczebnikGlowny calls it after each nonzero entry above index
 * 0, passing the case and number that entry requires.
 */
package pl.ixranix.common.i18n;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;

import java.util.NavigableMap;

import pl.ixranix.common.grammar.Kategoria;
import pl.ixranix.common.grammar.Liczba;
import pl.ixranix.common.grammar.Przypadek;

@Beta
final class LiczebnikGlowny1000 {

    private LiczebnikGlowny1000() {
    }

    private static final NavigableMap<Long, String[][]> DEKLINACJA = (NavigableMap<Long, String[][]>)
        Deklinacja.wczytaj("LiczebnikGlowny1000.csv", Liczba.class, Przypadek.class);

    private static String deklinacja(long x, Liczba l, Przypadek p) {
        return DEKLINACJA.get(x)[l.ordinal()][p.ordinal()];
    }

    public static String slownie(final int potega, final Kategoria... kategorie) {
        Preconditions.checkArgument(potega >= 1, "Potęga nie może być mniejsza od 1");
        // The resource must hold keys 1 through 6 for these accepted powers to resolve.
        Preconditions.checkArgument(potega <= 6, "Potęga nie może być większa od 6");

        // With no category of a type, the default is singular nominative; among several, the last
        // of each type wins.
        var liczba = FluentIterable.from(kategorie).filter(Liczba.class).last().or(Liczba.POJEDYNCZA);
        var przypadek = FluentIterable.from(kategorie).filter(Przypadek.class).last().or(Przypadek.MIANOWNIK);

        return deklinacja(potega, liczba, przypadek);
    }
}
