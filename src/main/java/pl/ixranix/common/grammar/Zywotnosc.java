package pl.ixranix.common.grammar;

/**
 * Kategoria gramatyczna żywotności.
 */
public enum Zywotnosc implements Kategoria {
    /**
     * Constant order matters: ordinals index the loaded declension arrays, and names must match
     * resource columns.
     */
    NIEŻYWOTNY,
    ŻYWOTNY;
}
