package com.zennonex.com.spire.doc.packages;

/**
 * A piece of extracted page content (a text run, an inline object, a line or block of them),
 * placed by its bounds in page space (y grows downward). It is its own placed content, so the
 * comparators sort it by its box and origin.
 */
public abstract class PageElement implements ElementWrapper.Content {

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
        // Subclasses may lay out with a box other than their drawn bounds.
        return getBounds();
    }

    /** Moves the element by the given distance. */
    public void offset(PointF delta) {
        PointF origin = getOrigin();
        // For example, origin (10, 20) moved by (5, -3) lands on (15, 17).
        setLocation(new PointF(origin.getX() + delta.getX(), origin.getY() + delta.getY()));
    }

    /** The top-left corner of the box. */
    @Override
    public PointF getLocation() {
        Rectangle3 bounds = getBounds();
        // Since y grows downward, the box's x and y are its top-left corner.
        return new PointF(bounds.getX(), bounds.getY());
    }

    @Override
    public PointF getCenter() {
        return PointUtils.center(getBounds());
    }

    /** The origin of the element (the baseline origin of text). */
    @Override
    public PointF getAnchor() {
        return getOrigin();
    }

    /** How far the box reaches below the origin: 0 for text standing on its baseline. */
    @Override
    public float getDepth() {
        // For example, a bottom of 110 with an origin y of 100 gives 10, the part below the
        // baseline.
        return getBounds().getBottom() - getOrigin().getY();
    }
}
