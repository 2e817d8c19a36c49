package com.zennonex.com.spire.doc.packages;

/**
 * An object drawn on a page (text, line, path ...), placed at a position.
 */
public abstract class GraphicsObject {
    private PointF position = PointF.empty();

    public PointF getPosition() {
        return position;
    }

    public void setPosition(PointF value) {
        this.position = value;
    }

    /** The box of the object; its corner is the position. */
    public Rectangle3 getBounds() {
        // Width and height are always zero, so the box is only the point at the position.
        return new Rectangle3(position.getX(), position.getY(), 0, 0);
    }
}
