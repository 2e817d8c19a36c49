package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.ShapeGroup;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/** Reads the VML shapes that other markup holds (a chart's picture, a group), or passes over an element. */
public final class ShapeBuilder {

    private ShapeBuilder() {
    }

    /** The shape that stands for a chart: the VML shape the element holds, or null. */
    public static ShapeBase readChartShape(ShapeContext context) {
        return VmlShapeParser.readShape(context);
    }

    /** A group of the VML shapes the element holds. */
    public static ShapeBase readGroupShape(ShapeContext context) {
        // The group is created even when no child shape is read, so the caller always gets a group
        // back.
        ShapeGroup group = new ShapeGroup(context.getDocument());
        PropertyReader reader = context.getReader();
        // Moves onto the first child. Only the following siblings with the same element name as
        // that child are read.
        reader.advance();
        String name = reader.getName();
        while (reader.isElement(name)) {
            // Each call must move the reader past the element it reads, or this loop never ends.
            ShapeBase shape = VmlShapeParser.readShapeElement(context, false);
            // Elements that give no shape are left out of the group.
            if (shape != null) {
                group.getChildObjects().add(shape);
            }
        }
        return group;
    }

    /** Passes over the element. */
    public static void skipShape(ShapeContext context) {
        context.getReader().skip();
    }
}
