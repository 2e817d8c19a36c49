package com.zennonex.com.spire.doc.packages;

/** A brush made ready for drawing: for a texture brush, its decoded image. */
public class BrushHandle {

    private RasterImage image;

    public BrushHandle(RasterImage image) {
        this.image = image;
    }

    public RasterImage getImage() {
        return image;
    }

    /** Lets go of the brush; the image handed out stays usable. */
    public void dispose() {
        // After this, getImage returns null.
        image = null;
    }
}
