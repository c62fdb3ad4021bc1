/*
 * Seven case constants whose declared order is used by ordinal() as an array index, so reordering
 * them shifts every declension table.
 */
package pl.ixranix.common.grammar;

/**
 * Kategoria gramatyczna przypadka.
 */
public enum Przypadek implements Kategoria {
    MIANOWNIK,
    DOPEŁNIACZ,
    CELOWNIK,
    BIERNIK,
    NARZĘDNIK,
    MIEJSCOWNIK,
    WOŁACZ;
}
