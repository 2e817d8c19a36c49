/*
 * Pairs a region with its ARGB pixel array; both are handed back as given, so callers share the
 * same array.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** A buffer of ARGB pixels for a region. */
public class RasterData {

    private final Rectangle region;
    /**
     * Its length is not checked against the region; RasterFactory sizes it as width times height.
     */
    private final int[] data;

    public RasterData(Rectangle region, int[] data) {
        this.region = region;
        this.data = data;
    }

    public Rectangle getRegion() {
        return region;
    }

    public int[] getData() {
        return data;
    }
}
