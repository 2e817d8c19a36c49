package com.zennonex.com.spire.doc.packages;

import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/** A region: an area built from rectangles by union, intersection, exclusion and exclusive or. */
public class sprekv {
    private Area area;

    /** The region of the rectangle. */
    public sprekv(sprjgv rect) {
        // The region-from-rectangle constructor takes sprjgv, while the operations below take
        // sprqgv.
        area = new Area(new Rectangle2D.Float(rect.spr____171(), rect.spr____32(), rect.spr_____5(), rect.spr___555()));
    }

    /** The region the path encloses. */
    public sprekv(sprvwv path) {
        area = new Area(path.toShape());
    }

    private static Area of(sprqgv rect) {
        return new Area(new Rectangle2D.Float(rect.spr____171(), rect.spr____32(), rect.spr_____5(), rect.spr___555()));
    }

    /** Keeps what lies in the rectangle too. */
    public void spr___16802(sprqgv rect) {
        // Each operation changes this region in place; nothing is copied.
        area.intersect(of(rect));
    }

    /** Adds the rectangle. */
    public void spr______243(sprqgv rect) {
        area.add(of(rect));
    }

    /** Keeps what lies in the region or the rectangle but not both. */
    public void spr______226(sprqgv rect) {
        area.exclusiveOr(of(rect));
    }

    /** Takes the rectangle away. */
    public void spr___16804(sprqgv rect) {
        area.subtract(of(rect));
    }

    /** The area of the region. */
    public Area getArea() {
        // The live area, so changes made through it change the region.
        return area;
    }

    /** Drops the area. */
    public void dispose() {
        // Leaves an empty area, not null, so later operations still work: a union after dispose
        // gives just that rectangle.
        area = new Area();
    }
}
