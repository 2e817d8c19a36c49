package com.zennonex.com.spire.doc.packages;

/** A rectangle of integer samples of one channel, stored row after row in {@link #samples}. */
public class PixelRegion {

    public int x;
    public int y;
    public int width;
    public int height;
    /** The samples; the first one at {@link #offset}, rows {@link #stride} apart. */
    public int[] samples;
    public int offset;
    public int stride;
    /** True while the region has not been filled completely. */
    public boolean pending;
}
