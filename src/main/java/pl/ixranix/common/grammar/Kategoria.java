package pl.ixranix.common.grammar;

/**
 * Kategoria gramatyczna.
 */
public interface Kategoria {
}
