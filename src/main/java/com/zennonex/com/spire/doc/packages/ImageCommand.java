/*
 * Records one image draw: the image, the source rectangle within it and the destination rectangle,
 * all fixed at construction.
 */
package com.zennonex.com.spire.doc.packages;

import java.awt.Rectangle;

/** Draws the source part of an image stretched into the destination rectangle. */
public class ImageCommand {
    private final ImageWrap image;
    /**
     * Kept as passed, not copied, so later changes to the caller's Rectangle show through here.
     */
    private final Rectangle source;
    private final Rectangle destination;

    public ImageCommand(ImageWrap image, Rectangle source, Rectangle destination) {
        this.image = image;
        this.source = source;
        this.destination = destination;
    }

    public ImageWrap getImage() {
        return image;
    }

    public Rectangle getSource() {
        return source;
    }

    public Rectangle getDestination() {
        return destination;
    }
}
