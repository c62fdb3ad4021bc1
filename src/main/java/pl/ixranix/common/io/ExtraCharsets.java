/*
 * Holds shared Charset constants; the three looked up by name are resolved when the class
 * initializes, so a runtime lacking one of them makes that initialization fail.
 */
package pl.ixranix.common.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ExtraCharsets {

    private ExtraCharsets() {
    }

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public static final Charset ISO_8859_2 = Charset.forName("ISO-8859-2");

    public static final Charset WINDOWS_1250 = Charset.forName("windows-1250");

    public static final Charset IBM_852 = Charset.forName("IBM852");

    public static final Charset MAZOVIA = new MazoviaCharset();
}
