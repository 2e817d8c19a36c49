package com.zennonex.com.spire.doc.packages;

/**
 * A piece of extracted page content (a text run, an inline object, a line or block of them),
 * placed by its bounds in page space (y grows downward).
 */
public abstract class PageElement {

    /** The text the element holds. */
    public abstract String getText();

    /** The font styles of the element. */
    public abstract FontFlags getFlags();

    /** The box the element covers. */
    public abstract Rectangle3 getBounds();

    /** The point the element is placed from. */
    public abstract PointF getOrigin();

    /** Moves the element so that its origin lands on the given point. */
    public abstract void setLocation(PointF value);

    /** Draws the element on the page. */
    public abstract void paint(Page targetPage);

    /** The box used when the element is laid out: its bounds. */
    public Rectangle3 getLayoutBounds() {
        return getBounds();
    }

    /** Moves the element by the given distance. */
    public void offset(PointF delta) {
        PointF origin = getOrigin();
        setLocation(new PointF(origin.getX() + delta.getX(), origin.getY() + delta.getY()));
    }
}
