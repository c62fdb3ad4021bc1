/*
 * Offers the single Mazovia charset to charset lookups: charsets() yields only that instance, and
 * charsetForName matches a name without regard to case against its name and aliases.
 */
package pl.ixranix.common.io;

import com.google.common.base.Ascii;
import com.google.common.collect.Iterators;
import com.google.errorprone.annotations.Immutable;

import java.nio.charset.Charset;
import java.nio.charset.spi.CharsetProvider;
import java.util.Iterator;

import org.jspecify.annotations.Nullable;

@Immutable
public final class MazoviaProvider extends CharsetProvider {

    private static final Charset mazovia = ExtraCharsets.MAZOVIA;

    @Override
    public Iterator<Charset> charsets() {
        return Iterators.singletonIterator(mazovia);
    }

    @Override
    public @Nullable Charset charsetForName(String charsetName) {
        // Both sides are ASCII-lowercased, so "CP790" and "Mazovia" match; any other name gives
        // null.
        return (mazovia.name().equals(Ascii.toLowerCase(charsetName)) || mazovia.aliases().contains(Ascii.toLowerCase(charsetName))) ? mazovia : null;
    }
}
