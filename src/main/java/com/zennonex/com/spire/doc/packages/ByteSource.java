/*
 * Holds a byte array, either kept as given or collected by reading an input stream to its end;
 * read wraps an IOException in a FileIOException carrying its message and cause.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The bytes of a font file read into memory. */
public class ByteSource {
    private final byte[] data;

    public ByteSource(byte[] data) {
        this.data = data;
    }

    /** Reads the stream to its end. */
    public static ByteSource read(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Stops once read returns 0 or -1; each chunk of up to 8192 bytes is appended in
            // order.
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new ByteSource(out.toByteArray());
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    public byte[] toArray() {
        return data;
    }

    public int getLength() {
        return data.length;
    }
}
