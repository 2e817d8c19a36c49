package com.zennonex.com.spire.doc.packages;

/** Finds the encoder of an image format. */
public final class Encoders {

    private Encoders() {
    }

    /** The encoder of the format; formats javax.imageio cannot write fall back to PNG. */
    public static ImageCodec findEncoder(ImageFormat format) {
        // format must not be null, because getWriterName is called on it.
        return new ImageCodec(format.getWriterName() != null ? format : ImageFormat.PNG);
    }
}
