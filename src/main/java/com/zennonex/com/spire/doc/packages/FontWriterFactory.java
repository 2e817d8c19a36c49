package com.zennonex.com.spire.doc.packages;

/** Makes the writer that writes the program of an embedded font to a stream. */
public final class FontWriterFactory {

    private FontWriterFactory() {
    }

    public static FontSerializer createWriter(EmbeddedFont font, ByteStream output) {
        // The font is not checked here; write fails later if it has no program.
        return FontSerializer.create(font, output);
    }
}
