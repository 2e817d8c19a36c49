package com.zennonex.com.spire.doc.packages;

/**
 * The size of an image in pixels with its resolution in dots per inch, and for a placeable
 * metafile also its bounds (left, top, right, bottom).
 */
public class ImageSize {

    private static final double DEFAULT_DPI = 96.0;

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int width;
    private final int height;
    private final double horizontalResolution;
    private final double verticalResolution;

    /**
     * Argument order is left, top, right, bottom, width, height.
     */
    private ImageSize(int left, int top, int right, int bottom, int width, int height,
            double horizontalResolution, double verticalResolution) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    /** A size with its resolution; the bounds run from the origin. */
    public static ImageSize of(int width, int height, double xDpi, double yDpi) {
        // Right and bottom equal the width and height.
        return new ImageSize(0, 0, width, height, width, height, xDpi, yDpi);
    }

    /** Same as {@link #of(int, int, double, double)}. */
    public static ImageSize create(int width, int height, double xDpi, double yDpi) {
        return of(width, height, xDpi, yDpi);
    }

    /** The bounds of a placeable metafile at 96 DPI. */
    public static ImageSize ofBounds(int top, int left, int bottom, int right, int height, int width) {
        return new ImageSize(left, top, right, bottom, width, height, DEFAULT_DPI, DEFAULT_DPI);
    }

    /** The bounds of a placeable metafile at 96 DPI. */
    public static ImageSize create(int left, int top, int right, int bottom, int width, int height) {
        // Reorders the arguments for ofBounds.
        return ofBounds(top, left, bottom, right, height, width);
    }

    /** 100 by 100 pixels at 96 DPI, for data whose size cannot be read. */
    public static ImageSize createDefault() {
        return of(100, 100, DEFAULT_DPI, DEFAULT_DPI);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public double getHorizontalResolution() {
        return horizontalResolution;
    }

    public double getVerticalResolution() {
        return verticalResolution;
    }

    /** True when the data gives no resolution (either is 0), so a default one must be used. */
    public boolean isValid() {
        return horizontalResolution <= 0 || verticalResolution <= 0;
    }

    /** The horizontal resolution. */
    public double getDpi() {
        // The vertical resolution is not consulted.
        return horizontalResolution;
    }
}
