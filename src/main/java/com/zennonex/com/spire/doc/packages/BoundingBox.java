package com.zennonex.com.spire.doc.packages;

/** The bounding box of a font or glyph in font units: lower-left and upper-right corners. */
public class BoundingBox {

    /**
     * The fields are public and unchecked, so max may lie below min.
     */
    public int xMin;
    public int yMin;
    public int xMax;
    public int yMax;

    public BoundingBox() {
    }

    public BoundingBox(int xMin, int yMin, int xMax, int yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    /** True when the box covers no area. */
    public boolean isEmpty() {
        // Zero or inverted extents count as empty. For example, [0 0 10 0] has no height.
        return xMax <= xMin || yMax <= yMin;
    }

    public int getXMin() {
        return xMin;
    }

    public int getYMin() {
        return yMin;
    }

    public int getXMax() {
        return xMax;
    }

    public int getYMax() {
        return yMax;
    }

    public int getWidth() {
        // Negative when xMax is below xMin.
        return xMax - xMin;
    }

    public int getHeight() {
        return yMax - yMin;
    }

    @Override
    public String toString() {
        return "[" + xMin + " " + yMin + " " + xMax + " " + yMax + "]";
    }
}
