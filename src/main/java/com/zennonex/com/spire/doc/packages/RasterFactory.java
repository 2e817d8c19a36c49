package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** Makes pixel buffers for regions. */
public final class RasterFactory {

    private RasterFactory() {
    }

    /** A buffer for the whole region. */
    public static RasterData create(Rectangle region) {
        // Computed in long so large regions do not overflow int. A negative side counts as 0.
        long size = (long) Math.max(0, region.getWidth()) * Math.max(0, region.getHeight());
        // The length is capped at Integer.MAX_VALUE - 8.
        return new RasterData(region.Clone(), new int[(int) Math.min(size, Integer.MAX_VALUE - 8)]);
    }
}
