package pl.ixranix.common.grammar;

/**
 * Kategoria gramatyczna rodzaju.
 */
public enum Rodzaj implements Kategoria {
    /**
     * Constant order matters: ordinals index the loaded declension arrays, and names must match
     * resource columns.
     */
    MĘSKI,
    ŻEŃSKI,
    NIJAKI;
}
