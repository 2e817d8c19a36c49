package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/**
 * Converts the pixels of a locked bitmap region from one pixel format to another. Subclasses
 * convert a block of rows; the source rows are {@link #spr__} bytes apart.
 */
public abstract class sprgzr {

    /** Width of the bitmap in pixels. */
    protected final int width;
    /** Height of the bitmap in pixels. */
    protected final int height;
    /** Bytes from one source row to the next. */
    protected final int spr__;
    /** Pixel format of the source. */
    protected final sprjcs sourceFormat;
    /** The locked region. */
    protected final Rectangle region;
    /** Pixel format of the result. */
    protected final sprjcs targetFormat;
    /** Colour used where the source has no pixel. */
    protected final int backgroundColor;

    /**
     * Nothing is checked here; the sizes, region and formats are kept as given.
     */
    protected sprgzr(int width, int height, int stride, sprjcs sourceFormat, Rectangle region,
            sprjcs targetFormat, int backgroundColor) {
        this.width = width;
        this.height = height;
        // Rows may be padded, so the stride can exceed width × bytes per pixel; 3 pixels of 3
        // bytes padded to 4-byte rows give 12 bytes, not 9.
        this.spr__ = stride;
        this.sourceFormat = sourceFormat;
        this.region = region;
        this.targetFormat = targetFormat;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Converts {@code width} by {@code height} pixels starting at {@code offset} of
     * {@code samples} into {@code result} from {@code start}, rows {@code pitch} bytes apart.
     */
    public abstract void convert(byte[] samples, int offset, int stride, int width, int height,
            byte[] result, int start, int pitch);
}
