package com.zennonex.com.spire.doc.packages;

/** A part added to the package for an embedded font: the stream its data goes into. */
public class ResolvedFont {

    private final ByteArrayStream stream;

    public ResolvedFont(ByteArrayStream stream) {
        // Callers write the font data into this stream.
        this.stream = stream;
    }

    public ByteArrayStream getStream() {
        return stream;
    }
}
