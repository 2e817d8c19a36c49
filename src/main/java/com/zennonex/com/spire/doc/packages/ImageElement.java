package com.zennonex.com.spire.doc.packages;

import java.awt.image.BufferedImage;

/** An image found in a content stream, with the resource name it was drawn under. */
public class ImageElement extends RasterImage {

    /**
     * Null until setName is called.
     */
    private String name;

    public ImageElement(BufferedImage image) {
        super(image);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
