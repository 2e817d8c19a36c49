package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 * A line of text on a page, given by its box; when built from page elements, the box covers them.
 */
public class TextLine extends PageElement implements Iterable<ElementWrapper> {
    /**
     * This is one instance updated in place, so a box returned by getBounds follows later changes.
     */
    private final Rectangle3 bounds = new Rectangle3();

    /** The elements of the line and the box around them. */
    protected ElementBlock lineBox = new ElementBlock();

    public TextLine() {
    }

    /** A line of the given page elements. */
    public TextLine(ArrayList elements) {
        for (Object element : elements) {
            // Every element must be a PageElement; anything else fails with ClassCastException.
            lineBox.add((PageElement) element);
        }
        updateBounds();
    }

    /** A line of one run. */
    public TextLine(TextRun2 element) {
        lineBox.add(element);
        updateBounds();
    }

    @Override
    public Rectangle3 getBounds() {
        return bounds;
    }

    public float getWidth() {
        return getBounds().getWidth();
    }

    public float getHeight() {
        return getBounds().getHeight();
    }

    /** Sets the box of the line to the box around its elements. */
    public void updateBounds() {
        // Call this after any change to the elements. The line's box is copied field by field from
        // the box of lineBox.
        lineBox.updateBounds();
        Rectangle3 box = lineBox.getBounds();
        bounds.setX(box.getX());
        bounds.setY(box.getY());
        bounds.setWidth(box.getWidth());
        bounds.setHeight(box.getHeight());
    }

    public int getCount() {
        return lineBox.getCount();
    }

    public boolean isEmpty() {
        return lineBox.getCount() == 0;
    }

    public PageElement elementAt(int index) {
        return lineBox.get(index);
    }

    /** Adds an element at the end of the line. */
    public boolean addElement(PageElement element) {
        lineBox.add(element);
        updateBounds();
        // This always returns true; the element is never refused here.
        return true;
    }

    /** Wrappers of the elements of the line, in order. */
    @Override
    public Iterator<ElementWrapper> iterator() {
        return lineBox.iterator();
    }

    /** The text of the elements followed by a line break. */
    @Override
    public String getText() {
        return lineBox.getText() + "\n";
    }

    /** The font styles shared by all the elements of the line. */
    @Override
    public FontFlags getFlags() {
        return lineBox.getFlags();
    }

    /** The origin of the first element, or the corner of the box of an empty line. */
    @Override
    public PointF getOrigin() {
        if (isEmpty()) {
            // With no elements there is no first origin, so the box corner is used.
            return new PointF(bounds.getX(), bounds.getY());
        }
        return lineBox.getOrigin();
    }

    @Override
    public void setLocation(PointF value) {
        // The line moves by the distance from its origin to the value: origin (10, 20) to value
        // (15, 20) moves it by (5, 0).
        PointF origin = getOrigin();
        offset(new PointF(value.getX() - origin.getX(), value.getY() - origin.getY()));
    }

    @Override
    public void offset(PointF delta) {
        if (isEmpty()) {
            // An empty line has only its box to move.
            bounds.offset(delta.getX(), delta.getY());
            return;
        }
        lineBox.offset(delta);
        // The box is recomputed from the moved elements rather than offset on its own.
        updateBounds();
    }

    @Override
    public void paint(Page targetPage) {
        lineBox.paint(targetPage);
    }
}
