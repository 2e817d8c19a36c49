package com.zennonex.com.spire.doc.packages;

/** Reads the operations of a content stream (see {@link ContentParser}). */
public class ContentReader {

    /**
     * The array is kept as given, not copied, and is parsed again on every read.
     */
    private final byte[] data;

    public ContentReader(byte[] data) {
        this.data = data;
    }

    public ContentElements readElements() {
        return new ContentParser(data).parse();
    }

    /**
     * Gives the same result as readElements. Each call builds a new parser, so repeated calls
     * parse the data again.
     */
    public ContentElements read() {
        return readElements();
    }
}
