/*
 * Implements a single-byte charset from a table read once, at class initialization, from the
 * mazovia.csv resource, whose lines fill two lookup arrays and two immutable maps. The decoder
 * turns every byte into one char through CHARS. The encoder looks a char up in BYTES and writes it
 * only when canEncode confirms that the byte decodes back to the same char. A missing resource or
 * a failed read makes class initialization fail.
 */
package pl.ixranix.common.io;

import com.google.common.collect.ImmutableMap;
import com.google.common.io.CharSource;
import com.google.common.io.Resources;
import com.google.errorprone.annotations.Immutable;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

@Immutable
public final class MazoviaCharset extends Charset {

    private static final String NAME = "cp790";

    private static final String[] ALIASES = {"mazovia", "cp620", "cp896"};

    /**
     * Indexed by unsigned byte value; a byte absent from the table keeps the default char zero.
     */
    private static final char[] CHARS = new char[256];

    /**
     * Indexed by char value, so all 65536 chars fit; a char absent from the table keeps byte zero,
     * which canEncode rejects unless byte zero decodes to that char.
     */
    private static final byte[] BYTES = new byte[65536];

    /**
     * The same code page as maps for MazoviaDecoder and MazoviaEncoder: every byte has a char, and
     * a char the code page lacks has no byte.
     */
    static final Map<Byte, Character> DECODER;

    static final Map<Character, Byte> ENCODER;

    static {
        URL url = Resources.getResource("mazovia.csv");
        CharSource source = Resources.asCharSource(url, StandardCharsets.UTF_8);
        try {
            List<String> lines = source.readLines();
            ImmutableMap.Builder<Byte, Character> decoder = ImmutableMap.builder();
            ImmutableMap.Builder<Character, Byte> encoder = ImmutableMap.builder();
            for (String line : lines) {
                // Two hex digits at positions 2–3 give the byte and four at 8–11 give the char, so
                // b stays below 256 and c below 65536; for example 41 and 0041 set CHARS[0x41] to
                // 'A' and BYTES[0x41] to 0x41. A short line or bad hex throws and aborts
                // initialization.
                int b = Integer.parseUnsignedInt(line.substring(2, 4), 16);
                int c = Integer.parseUnsignedInt(line.substring(8, 12), 16);
                assert b >= 0 : "@AssumeAssertion(index)";
                assert b < CHARS.length : "@AssumeAssertion(index)";
                CHARS[b] = (char) c;
                assert c >= 0 : "@AssumeAssertion(index)";
                assert c < BYTES.length : "@AssumeAssertion(index)";
                // This cast stores bytes from 0x80 up as negative values, which Byte.toUnsignedInt
                // turns back into indexes.
                BYTES[c] = (byte) b;
                decoder.put((byte) b, (char) c);
                encoder.put((char) c, (byte) b);
            }
            // The later line wins here too, as in CHARS and BYTES.
            DECODER = decoder.buildKeepingLast();
            ENCODER = encoder.buildKeepingLast();
        } catch (IOException wyjatek) {
            throw new UncheckedIOException(wyjatek);
        }
    }

    private static final class MazoviaDecoder extends CharsetDecoder {

        MazoviaDecoder(Charset cs) {
            super(cs, 1.0f, 1.0f);
        }

        @Override
        protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
            while (in.hasRemaining()) {
                // Output room is checked before a byte is taken, so on OVERFLOW no byte is
                // consumed and decoding resumes at it; no byte is ever reported as malformed.
                if (!out.hasRemaining()) {
                    return CoderResult.OVERFLOW;
                }
                byte b = in.get();
                int i = Byte.toUnsignedInt(b);
                assert i >= 0 : "@AssumeAssertion(index)";
                assert i < CHARS.length : "@AssumeAssertion(index)";
                char c = CHARS[i];
                out.put(c);
            }
            return CoderResult.UNDERFLOW;
        }
    }

    private static final class MazoviaEncoder extends CharsetEncoder {

        MazoviaEncoder(Charset cs) {
            super(cs, 1.0f, 1.0f);
        }

        @Override
        protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
            while (in.hasRemaining()) {
                if (!out.hasRemaining()) {
                    return CoderResult.OVERFLOW;
                }
                char c = in.get();
                byte b = BYTES[c];
                if (!canEncode(c)) {
                    // The unmappable char must start at the input's position, so it is stepped
                    // back; otherwise a replacement skips the char after it.
                    in.position(in.position() - 1);
                    return CoderResult.unmappableForLength(1);
                }
                out.put(b);
            }
            return CoderResult.UNDERFLOW;
        }

        @Override
        public boolean canEncode(char c) {
            // A char is encodable only if its byte decodes back to it: an unlisted char gets byte
            // 0 and fails unless CHARS[0] is that char, and a char listed for two bytes encodes to
            // the later one.
            assert c < BYTES.length : "@AssumeAssertion(index)";
            byte b = BYTES[c];
            int i = Byte.toUnsignedInt(b);
            assert i < CHARS.length : "@AssumeAssertion(index)";
            return c == CHARS[i];
        }
    }

    public MazoviaCharset() {
        super(NAME, ALIASES);
    }

    @Override
    public boolean contains(Charset cs) {
        return cs.equals(this) || cs.equals(StandardCharsets.US_ASCII);
    }

    @Override
    public CharsetDecoder newDecoder() {
        return new MazoviaDecoder(this);
    }

    @Override
    public CharsetEncoder newEncoder() {
        return new MazoviaEncoder(this);
    }
}
