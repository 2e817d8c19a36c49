package com.zennonex.com.spire.doc.packages;

/** The bytes of a picture, kept as a shape attribute. */
public final class ImageBytes {
    private final byte[] data;

    private ImageBytes(byte[] data) {
        // The array is kept as given, not copied.
        this.data = data;
    }

    /** The picture of the bytes. */
    public static ImageBytes wrap(byte[] data) {
        return new ImageBytes(data);
    }
}
