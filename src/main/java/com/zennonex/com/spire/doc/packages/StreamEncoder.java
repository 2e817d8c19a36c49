package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/** Encodes the body of a stream with a PDF filter. */
public class StreamEncoder {

    private final PdfStream stream;

    public StreamEncoder(PdfStream stream) {
        this.stream = stream;
    }

    /** The data encoded with the filter (FlateDecode); the parameters may be null. */
    public byte[] encode(byte[] data, String filter, PdfDictionary decodeParms) {
        // Only Flate is accepted, by full name or abbreviation; any other filter throws before the
        // data is touched.
        if (!"FlateDecode".equals(filter) && !"Fl".equals(filter)) {
            throw new UnsupportedOperationException("Unsupported filter: " + filter);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        // The buffer starts at half the input size, and at least 64 bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        // This releases the deflater's native memory, so it must come after the loop.
        deflater.end();
        return out.toByteArray();
    }
}
