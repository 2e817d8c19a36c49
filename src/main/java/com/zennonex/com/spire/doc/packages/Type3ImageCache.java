package com.zennonex.com.spire.doc.packages;

/** The picture of a Type 3 glyph drawn as an image, kept to draw the glyph again. */
public class Type3ImageCache {

    private RasterImage image;
    private boolean imageMask;
    private int number;

    public Type3ImageCache() {
    }

    /**
     * Null until setImage is called.
     */
    public RasterImage getImage() {
        return image;
    }

    public void setImage(RasterImage value) {
        image = value;
    }

    public void setImageMask(boolean value) {
        imageMask = value;
    }

    public void setNumber(int value) {
        number = value;
    }
}
