package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeFormat;

/** Applies OpenDocument frame attributes and styles to shapes. */
public final class sprifaa {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private sprifaa() {
    }

    /** Reads the frame attributes of the element being read (anchor, wrapping...) into the shape's format. */
    public static void spr_____12526(sprsjaa ctx, ShapeFormat format) {
        ctx.readFrameAttributes(format);
    }

    /** Sets on the shape the attributes of the style; nothing for no style. */
    public static void spr_____12523(ShapeObject shape, sprtkaa style) {
        // A null style leaves the shape's attributes as they are.
        if (style != null) {
            style.spr_____877(shape.spr_____67());
        }
    }
}
