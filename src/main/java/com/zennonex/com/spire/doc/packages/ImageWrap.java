package com.zennonex.com.spire.doc.packages;

import java.awt.image.BufferedImage;

/** An image for a drawing command; bottom-up when its rows are addressed from the bottom. */
public class ImageWrap {
    private final BufferedImage image;
    private final boolean bottomUp;
    private final ColorPalette palette;

    /**
     * The image and palette are held as given. Changes made to the BufferedImage afterwards show
     * through the wrap.
     */
    public ImageWrap(BufferedImage image, boolean bottomUp, ColorPalette palette) {
        this.image = image;
        this.bottomUp = bottomUp;
        this.palette = palette;
    }

    public BufferedImage getImage() {
        return image;
    }

    public boolean isBottomUp() {
        return bottomUp;
    }

    public ColorPalette getPalette() {
        return palette;
    }
}
