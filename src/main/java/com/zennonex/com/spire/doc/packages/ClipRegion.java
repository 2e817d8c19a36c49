package com.zennonex.com.spire.doc.packages;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/** An area of the drawing surface made of rectangles and shapes; empty when created. */
public class ClipRegion {

    private final Area area;

    public ClipRegion() {
        this.area = new Area();
    }

    public ClipRegion(Shape shape) {
        // Area takes the shape's outline, so later changes to the shape don't reach the region.
        this.area = new Area(shape);
    }

    /** Adds the rectangle to the region. */
    public void union(BoundsRect rect) {
        // A rectangle of zero width or height adds nothing to the area.
        area.add(new Area(new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight())));
    }

    /** Adds the shape to the region. */
    public void union(Shape shape) {
        area.add(new Area(shape));
    }

    /** The region as a Java2D area (a copy). */
    public Area toArea() {
        return new Area(area);
    }

    public boolean isEmpty() {
        return area.isEmpty();
    }

    /** The bounds of the region. */
    public BoundsRect getBounds() {
        return BoundsRect.of(area);
    }

    public ClipRegion Clone() {
        // The new region builds its own Area from this one, so the two change independently.
        return new ClipRegion(area);
    }
}
