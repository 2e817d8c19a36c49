package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/** Computes the box around the children of a canvas. */
public class CanvasBoundsCalculator {

    /** The union of the child shape boxes (nested canvases included); empty without children. */
    public Rectangle3 calculate(Canvas canvas) {
        Rectangle3 result = null;
        for (Object child : canvas.getChildObjects()) {
            Rectangle3 r = null;
            // Children that are neither shapes nor canvases add nothing to the box. The boxes are
            // combined as stored, and no canvas transform is applied.
            if (child instanceof ShapeBase) {
                ShapeBase s = (ShapeBase) child;
                // The left and top positions are narrowed to float.
                r = new Rectangle3((float) s.getLeftValue(), (float) s.getTopValue(), s.getWidth(), s.getHeight());
            } else if (child instanceof Canvas) {
                // A nested canvas without children returns Rectangle3.getEmpty(), not null, so its
                // box is combined like any other.
                r = calculate((Canvas) child);
            }
            if (r != null) {
                result = result == null ? r : PointUtils.combine(result, r);
            }
        }
        return result == null ? Rectangle3.getEmpty() : result;
    }
}
