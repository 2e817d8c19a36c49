package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.RelativeHorizontalPosition;
import com.zennonex.com.spire.doc.documents.HorizontalOrigin;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/** The text-wrap settings of a shape, read from the shape itself. */
public class WrapFormat {
    private final ShapeBase shape;

    /**
     * The shape is read on every call, so these settings follow later changes to it rather than
     * being a snapshot.
     */
    public WrapFormat(ShapeBase shape) {
        this.shape = shape;
    }

    /** Whether text wraps around the shape, that is, whether it is not inline with the text. */
    public boolean isWrapped() {
        return getWrapType() != TextWrappingStyle.Inline;
    }

    public TextWrappingStyle getWrapType() {
        return shape.getTextWrappingStyle();
    }

    /** The horizontal origin as a relative position: page, or column for every other origin. */
    public RelativeHorizontalPosition getHorizontalRelative() {
        // Every origin other than Page, null included, maps to Column.
        return shape.getHorizontalOrigin() == HorizontalOrigin.Page
                ? RelativeHorizontalPosition.Page : RelativeHorizontalPosition.Column;
    }
}
