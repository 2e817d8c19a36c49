package com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** An image that hands out its pixels; its bounds are the whole image. */
public interface RasterSource {

    Rectangle getBounds();
}
