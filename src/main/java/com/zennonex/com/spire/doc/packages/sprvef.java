/*
 * Sends text to a file as UTF-8 through one writer that the constructor opens, creating or
 * truncating the file; write appends, spr_⃡ flushes, and dispose closes it, wrapping each
 * IOException unchecked.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** A text output written to a file in UTF-8. */
public class sprvef extends sprmye {
    private Writer writer;

    public sprvef(String fileName) {
        super(fileName);
        try {
            writer = new OutputStreamWriter(new FileOutputStream(fileName), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void write(String text) {
        try {
            writer.write(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void spr_⃡() {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void dispose() {
        try {
            if (writer != null) {
                writer.close();
                // Clearing the field makes a second dispose, or a later flush, do nothing instead
                // of touching a closed writer.
                writer = null;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
