/*
 * Opens a UTF-8 writer on a file at construction, writes text to it, and closes it on dispose,
 * turning every IOException into an UncheckedIOException.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Writes text to a file in UTF-8. */
public class TextFileWriter {
    private final Writer out;

    public TextFileWriter(String fileName) {
        try {
            // FileOutputStream creates the file or truncates an existing one.
            out = new OutputStreamWriter(new FileOutputStream(fileName), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void write(String text) {
        try {
            // The writer buffers, so text may not reach the file until dispose.
            out.write(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Flushes and closes the file. */
    public void dispose() {
        try {
            // After closing, any further write throws.
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
