package com.zennonex.com.spire.doc.packages;

import java.awt.Shape;

/** A region built up from paths and other regions. */
public class RegionShape extends ClipRegion {

    public RegionShape() {
        super();
    }

    private RegionShape(Shape shape) {
        super(shape);
    }

    /**
     * The copy is built from the current area, so later unions to either region leave the other
     * unchanged.
     */
    public RegionShape copy() {
        return new RegionShape(toArea());
    }

    /** Adds the area the path encloses. */
    public void unionPath(GlyphPath path) {
        // A path without an outline adds nothing.
        Shape outline = path.getOutline();
        if (outline != null) {
            union(outline);
        }
    }

    public void unionRegion(RegionShape region) {
        union(region.toArea());
    }
}
