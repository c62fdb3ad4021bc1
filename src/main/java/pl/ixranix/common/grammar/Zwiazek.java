package pl.ixranix.common.grammar;

/**
 * Klasa zwiazku między liczbami mnożnymi a liczebnikiem głównym.
 */
public enum Zwiazek {
    /**
     * Not a Kategoria; PRZYNALEŻNOŚCI is rejected with AssertionError when choosing a case.
     */
    RZĄDU,
    ZGODY,
    PRZYNALEŻNOŚCI;
}
