package com.zennonex.com.spire.doc.packages;

import java.awt.Point;
import java.awt.Rectangle;

/** A text to draw, the code page to encode it in, its reference point and, when laid out in one, its box. */
public class TextRecord {
    private final String text;
    private final int codePage;
    private final Point position;
    private final Rectangle bounds;

    public TextRecord(String text, int codePage, Point position) {
        this.text = text;
        this.codePage = codePage;
        this.position = position;
        // No box: getBounds returns null for a text placed at a point.
        this.bounds = null;
    }

    /** A text laid out in the box, placed at its top left corner. */
    public TextRecord(String text, int codePage, Rectangle bounds) {
        this.text = text;
        this.codePage = codePage;
        // getLocation returns a new Point at the box's top left corner; a null box throws
        // NullPointerException.
        this.position = bounds.getLocation();
        this.bounds = bounds;
    }

    public String getText() {
        return text;
    }

    public int getCodePage() {
        return codePage;
    }

    public Point getPosition() {
        return position;
    }

    /** The layout box, or null for a text placed at a point. */
    public Rectangle getBounds() {
        return bounds;
    }
}
