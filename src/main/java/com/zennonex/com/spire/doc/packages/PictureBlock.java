package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/** A picture or shape in the block sequence that document writers visit. */
public class PictureBlock {
    private final ShapeBase shape;

    public PictureBlock(ShapeBase shape) {
        // Holds the shape as given; it may be any ShapeBase.
        this.shape = shape;
    }

    public ShapeBase getShape() {
        return shape;
    }
}
