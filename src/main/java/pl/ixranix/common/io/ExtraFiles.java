/*
 * Static helpers that read a whole file into a String or write a String to a file, using the
 * charset the caller passes.
 */
package pl.ixranix.common.io;

import com.google.common.io.MoreFiles;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ExtraFiles {

    private ExtraFiles() {
    }

    public static String toString(Path source, Charset charset) throws IOException {
        return MoreFiles.asCharSource(source, charset).read();
    }

    public static Path write(String from, Path to, Charset charset) throws IOException {
        // With no open options, this creates the file or truncates an existing one, and returns
        // the given path.
        return Files.write(to, from.getBytes(charset));
    }
}
