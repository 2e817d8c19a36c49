package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.ShapeHorizontalAlignment;
import com.zennonex.com.spire.doc.fields.ShapeObject;

/** The placement of a shape on the page, read from the shape itself. */
public class ShapeLayout implements DocumentRange.Owner {
    private final ShapeObject shape;
    private final DocumentRange.RangeList ranges = new DocumentRange.RangeList();

    public ShapeLayout(ShapeObject shape) {
        this.shape = shape;
    }

    /** A floating shape that no alignment places is positioned by absolute offsets. */
    public boolean hasAbsolutePosition() {
        // Only a floating shape with alignment None is placed by offsets; an inline shape never
        // is, whatever its alignment.
        return shape.isFloating() && getHorizontalAlignment() == ShapeHorizontalAlignment.None;
    }

    public ShapeHorizontalAlignment getHorizontalAlignment() {
        return shape.getHorizontalAlignment();
    }

    /** The ranges of the text of the shape. */
    @Override
    public DocumentRange.RangeList getRanges() {
        return ranges;
    }

    /** The text of a shape is a story of type 5. */
    @Override
    public int getStoryType() {
        return 5;
    }

    /** The range at the root of the text of the shape: its first range, or null. */
    public DocumentRange getShapeRoot() {
        // Null until a range has been added to the list.
        return ranges.list().isEmpty() ? null : ranges.list().get(0);
    }
}
