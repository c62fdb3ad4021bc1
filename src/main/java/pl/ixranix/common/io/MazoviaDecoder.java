/*
 * Decodes bytes into chars one for one by looking each byte up in MazoviaCharset.DECODER; the
 * CharsetDecoder base class drives the loop.
 */
package pl.ixranix.common.io;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public final class MazoviaDecoder extends CharsetDecoder {

    public MazoviaDecoder(Charset cs) {
        super(cs, 1.0f, 1.0f);
    }

    @Override
    protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
        while (in.hasRemaining()) {
            Character c = MazoviaCharset.DECODER.get(in.get());
            // The byte was already read, so on a full output it is rewound for the caller's retry.
            if (!out.hasRemaining()) {
                // bajt nie został zdekodowany, więc wraca do bufora wejściowego
                in.position(in.position() - 1);
                return CoderResult.OVERFLOW;
            }
            out.put(c);
        }
        return CoderResult.UNDERFLOW;
    }

}
