package com.zennonex.com.spire.doc.packages;

/** An image XObject: its stream and the entries that describe its samples. */
public class PdfImage {

    private final PdfStream stream;

    public PdfImage(PdfStream stream) {
        // Rejected at once so the getters never meet a null stream.
        if (stream == null) {
            throw new IllegalArgumentException("stream");
        }
        this.stream = stream;
    }

    /** The sample bytes of the image, with the stream filters undone. */
    public byte[] getDecodedData() {
        return stream.getDecodedData();
    }

    /** The /ColorSpace entry, with references followed, or null if there is none. */
    public PdfObject getColorSpace() {
        // The key is checked first, so an absent entry gives null without resolving anything.
        if (!stream.containsKey("ColorSpace")) {
            return null;
        }
        PdfObject colorSpace = stream.get("ColorSpace");
        return ObjectResolver.resolve(colorSpace);
    }
}
