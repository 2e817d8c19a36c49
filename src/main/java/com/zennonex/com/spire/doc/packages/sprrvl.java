package com.zennonex.com.spire.doc.packages;

/**
 * The stroke of a fixed-page path: its brush, thickness, line join (0 miter, 1 bevel, 2 round) and
 * dash pattern.
 */
public class sprrvl {
    private final Object brush;
    private final float thickness;
    /**
     * Starts at 0 (miter) until setLineJoin is called.
     */
    private int lineJoin;
    /**
     * Empty means a solid line. Both setDashes and the getter share the array rather than copying
     * it.
     */
    private float[] dashes = new float[0];

    /** A stroke of one colour, one unit thick. */
    public sprrvl(spryqm color) {
        // The colour is wrapped in a brush, and the thickness is one unit.
        this(new sprtdm(color), 1f);
    }

    public sprrvl(Object brush, float thickness) {
        this.brush = brush;
        this.thickness = thickness;
    }

    /** The brush. */
    public Object spr___537() {
        return brush;
    }

    /** The thickness. */
    public float spr_____5() {
        return thickness;
    }

    /** The line join: 0 miter, 1 bevel, 2 round. */
    public int spr___29517() {
        return lineJoin;
    }

    public void setLineJoin(int lineJoin) {
        this.lineJoin = lineJoin;
    }

    /** The dash pattern, empty for a solid line. */
    public float[] spr___10040() {
        return dashes;
    }

    public void setDashes(float[] dashes) {
        this.dashes = dashes;
    }
}
