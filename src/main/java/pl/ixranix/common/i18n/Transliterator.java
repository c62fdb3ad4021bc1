/*
 * Loads a table mapping characters to Latin forms from a UTF-8 classpath resource once, at class
 * initialization. It then rewrites text code point by code point, replacing each one that has an
 * entry and keeping the rest. romanize applies the loaded table; transliterate accepts any map.
 */
package pl.ixranix.common.i18n;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.collect.ImmutableMap.toImmutableMap;
import static java.util.stream.Collectors.joining;

import com.google.common.collect.ImmutableMap;
import com.google.common.io.CharSource;
import com.google.common.io.Resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Stream;

public final class Transliterator {

	/**
	 * Set in the static block; if two lines share a first character, toImmutableMap throws and
	 * class initialization fails.
	 */
	public static final ImmutableMap<String, String> TO_LATIN;

	static {
		// Throws IllegalArgumentException when the resource is absent from the classpath.
		URL url = Resources.getResource("transliterator.csv");
		CharSource source = Resources.asCharSource(url, StandardCharsets.UTF_8);
		try (Stream<String> lines = source.lines()) {
			// Each line: the source character, a two-character separator, then its Latin form
			TO_LATIN = lines.collect(toImmutableMap(
					line -> line.substring(0, 1),
					line -> line.substring(3)
			));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Transliterator() {
	}

	public static String romanize(String text) {
		checkNotNull(text);

		return transliterate(text, TO_LATIN);
	}

	/**
	 * Keys are whole code points as strings, so a surrogate pair is looked up as one two-char key;
	 * unmatched code points pass through, so an empty map yields equal text.
	 */
	public static String transliterate(String text, Map<String, String> substitutions) {
		checkNotNull(text);
		checkNotNull(substitutions);

		return text.codePoints()
				.mapToObj(Character::toChars)
				.map(String::valueOf)
				.map(c -> substitutions.getOrDefault(c, c))
				.collect(joining());
	}
}
