/*
 * Encodes each char to one byte through MazoviaCharset.ENCODER; a char without a mapping is
 * reported as unmappable, leaving the CharsetEncoder's error action to decide what happens.
 */
package pl.ixranix.common.io;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

public final class MazoviaEncoder extends CharsetEncoder {

    public MazoviaEncoder(Charset cs) {
        super(cs, 1.0f, 1.0f);
    }

    @Override
    protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
        while (in.hasRemaining()) {
            Byte b = MazoviaCharset.ENCODER.get(in.get());
            // Checked before the mapping, so a full output reports OVERFLOW even for an unmappable
            // char.
            if (!out.hasRemaining()) {
                // znak nie został zakodowany, więc wraca do bufora wejściowego
                in.position(in.position() - 1);
                return CoderResult.OVERFLOW;
            }
            if (b == null) {
                // błędny znak musi zaczynać się na bieżącej pozycji bufora wejściowego
                in.position(in.position() - 1);
                // Length 1, since each char is mapped alone.
                return CoderResult.unmappableForLength(1);
            }
            out.put(b);
        }
        return CoderResult.UNDERFLOW;
    }

}
