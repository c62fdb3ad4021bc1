package pl.ixranix.common.grammar;

/**
 * Kategoria gramatyczna osobowości.
 */
public enum Osobowosc implements Kategoria {
    /**
     * Constant order matters: ordinals index the loaded declension arrays, and names must match
     * resource columns.
     */
    NIEOSOBOWY,
    OSOBOWY;
}
