package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/**
 * A stage that takes rows of ARGB pixels of an image, maps them to a colour table and hands
 * them on to a clip. The odd field names are those its subclasses read: {@code BitMask} tells
 * whether pixels of the colour {@code TenPower} are transparent and left alone, {@code One} is
 * the colour that pads rows, and {@code NegativeOne} and {@code RoundingModeCode} are the
 * colour table.
 */
public abstract class RasterBase {

    private final int width;
    private final int height;
    /** The pixel format of the output. */
    protected final int format;
    /** The region of the image this stage works on. */
    protected final Rectangle bounds;
    /** Whether pixels of the transparent colour are left alone. */
    protected final boolean BitMask;
    /** The transparent colour. */
    protected final int TenPower;
    /** The colour that pads rows. */
    protected final int One;
    /** The colour table that maps colours to indexes. */
    protected final ColorSource NegativeOne;
    /** The colour table. */
    protected final ColorSource RoundingModeCode;
    private final Clip target;

    /**
     * Values are stored as given. Nothing checks bounds against width and height.
     */
    protected RasterBase(int width, int height, int format, Rectangle bounds, Clip target, boolean masked,
            int maskColor, int fillColor, ColorSource colorSource) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.bounds = bounds;
        this.target = target;
        this.BitMask = masked;
        this.TenPower = maskColor;
        this.One = fillColor;
        this.NegativeOne = colorSource;
        // Both fields hold the same colour table object.
        this.RoundingModeCode = colorSource;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The colour, opaque; the error a dither adds to a neighbour stays in it until that pixel is mapped. */
    protected int nearestPaletteColor(int argb) {
        // Alpha is forced to 255 and RGB is kept, with no table lookup here: 0x00123456 becomes
        // 0xFF123456.
        return 0xFF000000 | argb;
    }

    /** Takes the ARGB pixels of {@code area}, which runs from {@code location} to {@code end}. */
    public abstract void process(Rectangle area, int[] pixels, Point location, Point end);
}
