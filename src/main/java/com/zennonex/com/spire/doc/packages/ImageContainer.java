package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** An image that holds the pixels of the frames added to it and draws them as colour indexes. */
public interface ImageContainer {

    /** Adds a frame whose pixels the container holds. */
    void addElement(GifImage element);

    /** Draws a region of the pixels into the target. */
    void drawRegion(Rectangle clip, Clip target);
}
