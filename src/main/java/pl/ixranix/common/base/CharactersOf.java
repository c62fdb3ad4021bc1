/*
 * Singleton Guava function that turns a string into the Character list view from
 * Lists.charactersOf, with one element per UTF-16 unit.
 */
package pl.ixranix.common.base;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

public enum CharactersOf implements Function<String, List<Character>> {

    INSTANCE;

    @Override
    @SuppressFBWarnings({"NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE"})
    public List<Character> apply(String input) {
        return Lists.charactersOf(input);
    }

}
