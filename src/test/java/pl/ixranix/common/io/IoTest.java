/*
 * Tests the Mazovia single-byte charset, reachable as ExtraCharsets.MAZOVIA and
 * ZestawyZnakow.MAZOVIA. Polish text must round-trip at one byte per character, Charset.forName
 * must resolve two names to the same instance, and the standalone MazoviaEncoder and
 * MazoviaDecoder must match the charset. ExtraFiles writes and reads a file in a chosen charset,
 * first ISO-8859-2 and then Mazovia. Unmappable characters go through assertUnmappable.
 */
package pl.ixranix.common.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.UnmappableCharacterException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IoTest {

    private static final String TEXT = "Zażółć gęślą jaźń ĄĆĘŁŃÓŚŹŻ";

    /**
     * The expected Mazovia bytes for "Zażółć", as asserted in the first and third tests.
     */
    private static final byte[] ZAZOLC = {'Z', 'a', (byte) 0xA7, (byte) 0xA2, (byte) 0x92, (byte) 0x8D};

    @Test
    void charsetEncodesDecodesAndIsFoundByName() {
        Charset mazovia = ExtraCharsets.MAZOVIA;
        byte[] bytes = TEXT.getBytes(mazovia);
        assertEquals(TEXT.length(), bytes.length);
        assertEquals(TEXT, new String(bytes, mazovia));
        assertArrayEquals(ZAZOLC, "Zażółć".getBytes(mazovia));
        assertEquals((byte) 0x86, "ą".getBytes(mazovia)[0]);
        // String.getBytes substitutes the charset's replacement byte for the unmappable €, and
        // that byte decodes back to '?'.
        assertEquals("a?b", new String("a€b".getBytes(mazovia), mazovia));

        // forName returning the very same instance shows the charset is registered under both the
        // name mazovia and the alias cp790.
        assertSame(mazovia, Charset.forName("mazovia"));
        assertSame(mazovia, Charset.forName("cp790"));
        assertSame(mazovia, ZestawyZnakow.MAZOVIA);
        assertTrue(mazovia.newEncoder().canEncode('ż'));
        assertUnmappable(mazovia.newEncoder());
    }

    @Test
    void standaloneDecoderAndEncoderRoundTrip() throws CharacterCodingException {
        CharsetEncoder encoder = new MazoviaEncoder(ExtraCharsets.MAZOVIA);
        CharsetDecoder decoder = new MazoviaDecoder(ExtraCharsets.MAZOVIA);
        ByteBuffer bytes = encoder.encode(CharBuffer.wrap(TEXT));
        // The whole backing array must equal the encoded bytes, so the encoder's output buffer
        // must have no spare capacity.
        assertArrayEquals(TEXT.getBytes(ExtraCharsets.MAZOVIA), bytes.array());
        assertEquals(TEXT, decoder.decode(bytes).toString());
        assertUnmappable(encoder);
    }

    @Test
    void filesInACharset(@TempDir Path directory) throws Exception {
        // ISO-8859-2 also uses one byte per character, so the six letters make six bytes.
        Path file = ExtraFiles.write("Zażółć", directory.resolve("a.txt"), ExtraCharsets.ISO_8859_2);
        assertEquals(6, Files.size(file));
        assertEquals("Zażółć", ExtraFiles.toString(file, ExtraCharsets.ISO_8859_2));
        // Writing to the same path in Mazovia replaces the earlier contents, so the raw bytes
        // afterwards equal ZAZOLC.
        assertEquals("Zażółć", ExtraFiles.toString(ExtraFiles.write("Zażółć", file, ExtraCharsets.MAZOVIA), ZestawyZnakow.MAZOVIA));
        assertArrayEquals(ZAZOLC, Files.readAllBytes(file));
    }

    /**
     * CharsetEncoder.encode reports coding errors instead of substituting, so € must raise
     * UnmappableCharacterException spanning one input char. Success, or any other coding error,
     * fails the test.
     */
    private static void assertUnmappable(CharsetEncoder encoder) {
        try {
            encoder.encode(CharBuffer.wrap("a€"));
            throw new AssertionError("€ encoded");
        } catch (UnmappableCharacterException e) {
            assertEquals(1, e.getInputLength());
        } catch (CharacterCodingException e) {
            throw new AssertionError(e);
        }
    }
}
