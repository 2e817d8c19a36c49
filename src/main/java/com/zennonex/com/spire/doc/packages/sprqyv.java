package com.zennonex.com.spire.doc.packages;

/** A point with floating-point coordinates. */
public class sprqyv extends PointF {
    public sprqyv() {
        super(0f, 0f);
    }

    public sprqyv(float x, float y) {
        super(x, y);
    }

    /** The point (0, 0). */
    public static sprqyv spr___9295() {
        return new sprqyv();
    }

    /** The point of the integer point. */
    public static sprqyv spr___30596(sprbbw point) {
        return new sprqyv(point.spr____171(), point.spr____32());
    }

    /** Whether the two points are equal. */
    public static boolean sprㆀ____96(sprqyv a, sprqyv b) {
        // An exact float compare with no tolerance: -0 equals 0, and a NaN coordinate never equals
        // anything.
        return a.getX() == b.getX() && a.getY() == b.getY();
    }

    public void spr___9111(float x) {
        setX(x);
    }

    public void spr___631(float y) {
        setY(y);
    }

    public float spr____171() {
        return getX();
    }

    public float spr____32() {
        return getY();
    }
}
