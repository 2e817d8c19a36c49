package com.zennonex.com.spire.doc.packages;

/** An image kept as a drawing resource. */
public class ImageResource {
    private final RasterImage image;

    public ImageResource(RasterImage image) {
        // Keeps the image as passed.
        this.image = image;
    }

    public RasterImage getImage() {
        return image;
    }
}
