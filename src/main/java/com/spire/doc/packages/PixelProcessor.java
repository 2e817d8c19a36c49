package com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** Takes an image's pixels rectangle by rectangle. */
public interface PixelProcessor {

    void writeIntPixels(Rectangle rect, int[] pixels, ProgressEvents statusEvents, ProgressEvents updateEvents);

    /** Takes the bytes of one rectangle, components interleaved per pixel, rows of the rectangle's width. */
    void process(Rectangle rect, byte[] pixels, ProgressEvents statusEvents, ProgressEvents updateEvents);
}
