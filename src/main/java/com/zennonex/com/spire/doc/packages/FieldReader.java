package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the fields of a UTF-8 text resource one by one. Fields are parted by tabs and line
 * ends; blank lines hold no fields.
 */
public class FieldReader {

    private final InputStream in;
    private final String text;
    private int position;

    public FieldReader(ResourceHandle handle) throws IOException {
        // The handle is kept only for close; all its bytes are read here.
        this.in = handle;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reading stops at the first read that returns 0 or -1.
        while ((n = handle.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        // Bytes are decoded as UTF-8; malformed sequences become replacement characters.
        this.text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        // Leading line ends are skipped, so a text of line ends only is at its end at once.
        skipLineEnds();
    }

    /** Whether no field is left. */
    public boolean isAtEnd() {
        return position >= text.length();
    }

    /** The next field; IOException past the end. */
    public String readField() throws IOException {
        if (isAtEnd()) {
            throw new IOException("No more fields");
        }
        int start = position;
        while (position < text.length() && "\t\r\n".indexOf(text.charAt(position)) < 0) {
            position++;
        }
        String field = text.substring(start, position);
        // A tab ends the field and is consumed; a line end is left to skipLineEnds. Two tabs in a
        // row give an empty field: "a\t\tb\n" yields "a", "" and "b".
        if (position < text.length() && text.charAt(position) == '\t') {
            position++;
        }
        // Runs of line ends are skipped, so blank lines give no field, and a tab just before a
        // line end gives none either.
        skipLineEnds();
        return field;
    }

    private void skipLineEnds() {
        while (position < text.length() && (text.charAt(position) == '\r' || text.charAt(position) == '\n')) {
            position++;
        }
    }

    public void close() throws IOException {
        in.close();
    }
}
