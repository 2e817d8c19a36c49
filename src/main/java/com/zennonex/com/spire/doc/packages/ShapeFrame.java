/*
 * Stores a shape's position, size, horizontal and vertical flips and rotation, all fixed in the
 * constructor and read back through getters. The centre is not stored but worked out from the
 * left, top, width and height on each call.
 */
package com.zennonex.com.spire.doc.packages;

/** The position, size, flips and rotation (degrees) of a shape, in points. */
public class ShapeFrame {
    private final float left;
    private final float top;
    private final float width;
    private final float height;
    private final boolean flipHorizontal;
    private final boolean flipVertical;
    private final float rotation;

    public ShapeFrame(float left, float top, float width, float height, boolean flipHorizontal,
            boolean flipVertical, float rotation) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.rotation = rotation;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Half the width past the left edge; left 10 and width 40 give 30, and a negative width puts
     * the centre left of the left edge.
     */
    public float getCenterX() {
        return left + width / 2f;
    }

    public float getCenterY() {
        return top + height / 2f;
    }

    public boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    public boolean isFlipVertical() {
        return flipVertical;
    }

    public float getRotation() {
        return rotation;
    }
}
