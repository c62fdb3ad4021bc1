/*
 * Checks that romanize turns Russian Cyrillic into Latin letters, writing ё as e, я as ia and the
 * hard sign as ie while dropping the soft sign, and leaves Latin text unchanged. transliterate
 * replaces only the strings found in the given map.
 */
package pl.ixranix.common.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class TransliteratorTest {

    @Test
    void romanizesRussianAndKeepsOtherText() {
        assertEquals("Moskva", Transliterator.romanize("Москва"));
        assertEquals("Shchuka", Transliterator.romanize("Щука"));
        assertEquals("Zheltyi", Transliterator.romanize("Жёлтый"));
        assertEquals("Obieem i Oktiabr", Transliterator.romanize("Объём и Октябрь"));
        assertEquals("Kraków", Transliterator.romanize("Kraków"));
        // Characters missing from the map, including an emoji made of a surrogate pair, pass
        // through unchanged.
        assertEquals("Lodz 😀", Transliterator.transliterate("Łódź 😀", Map.of("Ł", "L", "ó", "o", "ź", "z")));
    }
}
