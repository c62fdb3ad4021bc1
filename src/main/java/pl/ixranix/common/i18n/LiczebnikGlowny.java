/*
 * Spells a non-negative long as a Polish cardinal numeral in the requested gender, animacy,
 * personhood and case. A number that is a key in the loaded table is read directly. Otherwise
 * Mnozne.mnozne gives an array whose index is treated as a power. The loop visits it from the
 * highest index down, and Liczebniki.liczebniki splits each nonzero entry into table keys. After
 * each entry above index 0 comes a power word from LiczebnikGlowny1000, in the case and number
 * that entry governs.
 */
package pl.ixranix.common.i18n;

import com.google.common.annotations.Beta;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.NavigableMap;

import pl.ixranix.common.grammar.Kategoria;
import pl.ixranix.common.grammar.Liczba;
import pl.ixranix.common.grammar.Osobowosc;
import pl.ixranix.common.grammar.Przypadek;
import pl.ixranix.common.grammar.Rodzaj;
import pl.ixranix.common.grammar.Zwiazek;
import pl.ixranix.common.grammar.Zywotnosc;

@Beta
final class LiczebnikGlowny {

    private LiczebnikGlowny() {
    }

    /**
     * Dimensions are gender, animacy, personhood and case, in the order of the class arguments;
     * the unchecked cast depends on that order.
     */
    private static final NavigableMap<Long, String[][][][]> DEKLINACJA = (NavigableMap<Long, String[][][][]>)
        Deklinacja.wczytaj("LiczebnikGlowny.csv", Rodzaj.class, Zywotnosc.class, Osobowosc.class, Przypadek.class);

    /**
     * Only exactly 1 is singular; 0 and anything from 2 up is plural.
     */
    private static Liczba liczba(long x) {
        assert x >= 0;
        return x == 1 ? Liczba.POJEDYNCZA : Liczba.MNOGA;
    }

    /**
     * Decides whether a value from 0 to 999 agrees in case (ZGODY) or governs the genitive
     * (RZĄDU). For example, 1, 3 and 23 give ZGODY, while 5, 12, 21 and 112 give RZĄDU.
     */
    private static Zwiazek zwiazek(long x) {
        assert x >= 0;
        assert x <= 999;
        if (x <= 0) {
            return Zwiazek.RZĄDU;
        } else if (x <= 1) {
            return Zwiazek.ZGODY;
        } else if (x <= 4) {
            return Zwiazek.ZGODY;
        } else if (x <= 19) {
            return Zwiazek.RZĄDU;
        } else if (x % 100 >= 12 && x % 100 <= 14) {
            // końcówki -12..-14 (np. 112) wymagają związku rządu
            return Zwiazek.RZĄDU;
        } else if (x % 10 <= 1) {
            return Zwiazek.RZĄDU;
        } else if (x % 10 <= 4) {
            return Zwiazek.ZGODY;
        } else if (x % 10 <= 9) {
            return Zwiazek.RZĄDU;
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Under RZĄDU, nominative, accusative and vocative become genitive and the other cases stay;
     * for example, (BIERNIK, RZĄDU) gives DOPEŁNIACZ. zwiazek never returns PRZYNALEŻNOŚCI.
     */
    private static Przypadek przypadek(Przypadek p, Zwiazek z) {
        Przypadek p2;
        switch (z) {
            case ZGODY:
                p2 = p;
                break;
            case RZĄDU:
                switch (p) {
                    case MIANOWNIK:
                    case BIERNIK:
                    case WOŁACZ:
                        p2 = Przypadek.DOPEŁNIACZ;
                        break;
                    case DOPEŁNIACZ:
                    case CELOWNIK:
                    case NARZĘDNIK:
                    case MIEJSCOWNIK:
                        p2 = p;
                        break;
                    default:
                        throw new AssertionError();
                }
                break;
            case PRZYNALEŻNOŚCI:
                throw new AssertionError();
            default:
                throw new AssertionError();
        }
        return p2;
    }

    private static String deklinacja(long x, Rodzaj r, Zywotnosc z, Osobowosc o, Przypadek p) {
        // Every x passed here must be a key in the resource, because get returns null for a
        // missing key and the indexing then throws NullPointerException.
        return DEKLINACJA.get(x)[r.ordinal()][z.ordinal()][o.ordinal()][p.ordinal()];
    }

    public static String slownie(long l, Kategoria... k) {
        Preconditions.checkArgument(l >= 0, "Liczba musi być nieujemna, przekazano: %s", l);

        // last() picks the final category of each type, so a later argument overrides an earlier
        // one.
        var rodzaj = FluentIterable.from(k).filter(Rodzaj.class).last().or(Rodzaj.MĘSKI);
        var zywotnosc = FluentIterable.from(k).filter(Zywotnosc.class).last().or(Zywotnosc.NIEŻYWOTNY);
        var osobowosc = FluentIterable.from(k).filter(Osobowosc.class).last().or(Osobowosc.NIEOSOBOWY);
        var przypadek = FluentIterable.from(k).filter(Przypadek.class).last().or(Przypadek.MIANOWNIK);

        // A direct table hit applies all requested categories; on the composed path, gender,
        // animacy and personhood apply only to the lowest entry.
        if (DEKLINACJA.containsKey(l)) {
            return deklinacja(l, rodzaj, zywotnosc, osobowosc, przypadek);
        } else {
            var slowa = new ArrayList<String>();
            var mnozne = Mnozne.mnozne(l).toArray();
            for (int potega = mnozne.length - 1; potega >= 0; potega--) {
                var mnozna = mnozne[potega];
                if (mnozna > 0) {
                    var liczebniki = Liczebniki.liczebniki(mnozna).toArray();
                    for (var liczebnik: liczebniki) {
                        assert liczebnik != 0;
                        // A 1 is written only in the lowest entry or inside a larger entry, so an
                        // entry of exactly 1 above index 0 yields just the power word.
                        if (liczebnik == 1) {
                            if (potega == 0 || mnozna > 1) {
                                slowa.add(deklinacja(liczebnik, Rodzaj.MĘSKI, Zywotnosc.NIEŻYWOTNY, Osobowosc.NIEOSOBOWY, Przypadek.MIANOWNIK));
                            }
                        } else {
                            // Pieces above index 0 stay masculine, inanimate and impersonal, and
                            // only the case follows the request.
                            if (potega > 0) {
                                slowa.add(deklinacja(liczebnik, Rodzaj.MĘSKI, Zywotnosc.NIEŻYWOTNY, Osobowosc.NIEOSOBOWY, przypadek));
                            } else {
                                // In the masculine personal form, nominative, accusative and
                                // vocative switch to genitive as under RZĄDU.
                                if (rodzaj == Rodzaj.MĘSKI && osobowosc == Osobowosc.OSOBOWY) {
                                    slowa.add(deklinacja(liczebnik, rodzaj, zywotnosc, osobowosc, przypadek(przypadek, Zwiazek.RZĄDU)));
                                } else {
                                    slowa.add(deklinacja(liczebnik, rodzaj, zywotnosc, osobowosc, przypadek));
                                }
                            }
                        }
                    }
                    // The entry's value sets the power word's case and number; for example, in the
                    // nominative 5 gives RZĄDU and so genitive plural, while 3 keeps nominative
                    // plural.
                    if (potega > 0) {
                        slowa.add(LiczebnikGlowny1000.slownie(potega, przypadek(przypadek, zwiazek(mnozna)), liczba(mnozna)));
                    }
                }
            }
            return Joiner.on(" ").join(slowa);
        }
    }
}
