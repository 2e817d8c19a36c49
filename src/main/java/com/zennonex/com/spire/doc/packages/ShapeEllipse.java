package com.zennonex.com.spire.doc.packages;

/** A brush whose colours follow an ellipse from its centre outwards. */
public class ShapeEllipse extends StrokeShape {

    @Override
    public Object deepClone() {
        // Holds no state, so a fresh instance is a full copy.
        return new ShapeEllipse();
    }
}
