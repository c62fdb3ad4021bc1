/*
 * Seven Polish grammatical cases in traditional order, nominative through vocative.
 */
package pl.ixranix.common.i18n;

public enum Przypadek {
    MIANOWNIK,
    DOPEŁNIACZ,
    CELOWNIK,
    BIERNIK,
    NARZĘDNIK,
    MIEJSCOWNIK,
    WOŁACZ,
}
