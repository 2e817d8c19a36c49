package com.zennonex.com.spire.doc.packages;

import java.awt.image.BufferedImage;

/** A bitmap's image together with its pixels locked for reading and writing. */
public class Snapshot {

    private final BufferedImage image;
    private final BitmapData data;

    public Snapshot(BufferedImage image, BitmapData data) {
        this.image = image;
        this.data = data;
    }
}
