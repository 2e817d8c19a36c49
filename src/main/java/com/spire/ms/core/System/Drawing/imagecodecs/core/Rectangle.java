package com.spire.ms.core.System.Drawing.imagecodecs.core;

/**
 * A rectangle of whole pixels, under the name the JPEG writer uses; the rectangle of the runtime
 * package does the work.
 */
public class Rectangle extends com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle {

    public Rectangle() {
        super();
    }

    public Rectangle(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    /** Same as {@link #getX()}. */
    public int getLeft() {
        return getX();
    }

    /** Same as {@link #getY()}. */
    public int getTop() {
        return getY();
    }
}
