package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.TextWrappingStyle;

/**
 * An area of the layout: a rectangle, or the outline of a wrap polygon with the rectangle around
 * it.
 */
public class Region {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final IntPoint[] outline;

    /** The area of a rectangle. */
    public Region(BoundsRect rect) {
        this(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), null);
    }

    /** The area inside a wrap outline. */
    public Region(IntPolygon polygon) {
        PointList points = polygon.getPoints();
        IntPoint[] outline = new IntPoint[points.size()];
        // These start at the extremes so that the first point sets all four.
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        for (int i = 0; i < outline.length; i++) {
            IntPoint p = points.get_Item(i);
            outline[i] = p;
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        // Without this reset an empty outline would give x Integer.MAX_VALUE and width
        // Integer.MIN_VALUE - Integer.MAX_VALUE, which wraps to 1.
        if (outline.length == 0) {
            minX = minY = maxX = maxY = 0;
        }
        this.x = minX;
        this.y = minY;
        this.width = maxX - minX;
        this.height = maxY - minY;
        // An empty polygon gives a plain 0x0 rectangle, so hasOutline is false.
        this.outline = outline.length == 0 ? null : outline;
    }

    private Region(int x, int y, int width, int height, IntPoint[] outline) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.outline = outline;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRight() {
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }

    /** Whether the region has a wrap outline rather than only a rectangle. */
    public boolean hasOutline() {
        return outline != null;
    }

    /** The region moved by dx, dy. */
    public Region translate(int dx, int dy) {
        IntPoint[] moved = null;
        if (outline != null) {
            moved = new IntPoint[outline.length];
            for (int i = 0; i < outline.length; i++) {
                moved[i] = new IntPoint(outline[i].getX() + dx, outline[i].getY() + dy);
            }
        }
        return new Region(x + dx, y + dy, width, height, moved);
    }

    /**
     * The region text wraps around with the given style: the outline for the tight style and for
     * through wrapping, else the rectangle around it.
     */
    public Region applyWrap(TextWrappingStyle style, TextWrappingStyle tightStyle) {
        // This same instance is returned when the outline is kept. Otherwise a new rectangle
        // without an outline is returned.
        if (outline != null && (style == tightStyle || style == TextWrappingStyle.Through)) {
            return this;
        }
        return new Region(x, y, width, height, null);
    }

    /** The rectangle of the region grown by the given distances on each side. */
    public Region inflate(int left, int top, int right, int bottom) {
        return new Region(x - left, y - top, width + left + right, height + top + bottom, null);
    }
}
