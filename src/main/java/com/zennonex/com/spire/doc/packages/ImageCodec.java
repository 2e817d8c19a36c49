package com.zennonex.com.spire.doc.packages;

/** An image encoder: the format it writes. */
public class ImageCodec {

    private final ImageFormat format;

    public ImageCodec(ImageFormat format) {
        this.format = format;
    }

    public ImageFormat getFormat() {
        return format;
    }
}
