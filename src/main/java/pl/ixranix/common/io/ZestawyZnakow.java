/*
 * Holds shared Charset constants, each looked up by name when the class loads; a name the runtime
 * does not support makes Charset.forName throw and class initialization fail.
 */
package pl.ixranix.common.io;

import java.nio.charset.Charset;

public final class ZestawyZnakow {

    private ZestawyZnakow() {
    }

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final Charset ISO_8859_2 = Charset.forName("ISO8859-2");

    public static final Charset WINDOWS_1250 = Charset.forName("WINDOWS-1250");

    public static final Charset MAZOVIA = Charset.forName("MAZOVIA");

}
