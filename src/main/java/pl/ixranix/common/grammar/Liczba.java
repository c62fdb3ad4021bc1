package pl.ixranix.common.grammar;

/**
 * Kategoria gramatyczna liczby.
 */
public enum Liczba implements Kategoria {
    /**
     * Constant order matters: ordinals index the loaded declension arrays, and names must match
     * resource columns.
     */
    POJEDYNCZA,
    MNOGA;
}
