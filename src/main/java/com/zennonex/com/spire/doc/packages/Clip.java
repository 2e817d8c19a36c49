package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** A sink for rows of pixels produced while an image region is drawn. */
public interface Clip {

    /** Takes the packed pixel bytes of {@code bound}. */
    void process(Rectangle bound, byte[] pixels, RenderState before, RenderState after);

    /** Takes the 32-bit ARGB pixels of {@code bound}. */
    void processPixels(Rectangle bound, int[] pixels, RenderState before, RenderState after);

    /** Takes the 32-bit ARGB pixels of {@code bound}, which runs from {@code location} to {@code end}. */
    default void process(Rectangle bound, int[] pixels, Point location, Point end) {
        // The default drops location and end and passes no render states.
        processPixels(bound, pixels, null, null);
    }
}
