package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** Takes packed pixel bytes drawn with render options. */
public interface RowProcessor {

    void processFull(Rectangle bound, byte[] pixels, RenderState before, RenderState after, RenderOptions options);
}
