package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

/**
 * Converts path coordinates given against the path's own size into coordinates of the shape: each
 * becomes a new guide "x * w / pathWidth" (or h / pathHeight for y) added to the guide list.
 * With no path size the coordinates already are in shape space and stay as they are.
 */
public class PathCoordinateConverter {
    private final long width;
    private final long height;

    public PathCoordinateConverter(long width, long height) {
        this.width = width;
        this.height = height;
    }

    public long convertX(ArrayList geomGuides, long value, byte[] geometryFlags) {
        return convert(geomGuides, value, "w", width);
    }

    public long convertY(ArrayList geomGuides, long value, byte[] geometryFlags) {
        return convert(geomGuides, value, "h", height);
    }

    public long convertWidth(ArrayList geomGuides, long value, byte[] geometryFlags) {
        return convert(geomGuides, value, "w", width);
    }

    public long convertHeight(ArrayList geomGuides, long value, byte[] geometryFlags) {
        return convert(geomGuides, value, "h", height);
    }

    private static long convert(ArrayList geomGuides, long value, String sizeName, long pathSize) {
        // No path size: the value is already in shape units, and no guide is added.
        if (pathSize <= 0L) {
            return value;
        }
        // A reference stands for an existing guide, so that guide's name becomes the operand.
        String operand = GuideFormula.isReference(value)
                ? ((GeometryGuide) geomGuides.get(GuideFormula.indexOf(value))).getName()
                : Long.toString(value);
        int index = geomGuides.size();
        geomGuides.addItem(new GeometryGuide("_p" + index, "*/ " + operand + " " + sizeName + " " + pathSize));
        return GuideFormula.reference(index);
    }
}
