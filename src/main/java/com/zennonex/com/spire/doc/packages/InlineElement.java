package com.zennonex.com.spire.doc.packages;

/**
 * An object that stands in a line of page text without text of its own (a picture or a shape),
 * given by its box.
 */
public class InlineElement extends PageElement {
    private final Rectangle3 bounds;

    public InlineElement(Rectangle3 bounds) {
        // The box is copied, so later changes to the caller's rectangle do not move the element.
        // setLocation moves only this copy.
        this.bounds = new Rectangle3(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    @Override
    public String getText() {
        // No characters and regular flags, since the element carries no text.
        return "";
    }

    @Override
    public FontFlags getFlags() {
        return FontFlags.REGULAR;
    }

    @Override
    public Rectangle3 getBounds() {
        return bounds;
    }

    @Override
    public PointF getOrigin() {
        // A new point on each call; changing it does not move the element.
        return new PointF(bounds.getX(), bounds.getY());
    }

    @Override
    public void setLocation(PointF value) {
        bounds.setLocation(value);
    }

    /** Marks the box of the object on the page. */
    @Override
    public void paint(Page targetPage) {
        BoundsMarker.mark(targetPage, bounds, BoundsMarker.TEXT);
    }
}
