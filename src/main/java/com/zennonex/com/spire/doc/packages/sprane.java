package com.zennonex.com.spire.doc.packages;

/** A point of two 32-bit coordinates: x (spr__2) and y (spr_). */
public class sprane {
    /** Y. */
    public int spr_;
    /** X. */
    public int spr__2;

    public sprane() {
    }

    /**
     * Takes x before y, though the y field is declared first.
     */
    public sprane(int x, int y) {
        this.spr__2 = x;
        this.spr_ = y;
    }

    /** The point as an integer point. */
    public static sprbbw spr___2996(sprane point) {
        // Coordinates carry over as they are, with no rounding.
        return new sprbbw(point.spr__2, point.spr_);
    }

    /** The integer point as a point of this kind. */
    public static sprane spr____277(sprbbw point) {
        // The integer point's x goes to spr__2 and its y to spr_.
        return new sprane(point.spr____171(), point.spr____32());
    }

    /** The point as a floating-point point. */
    public static sprqyv spr___3097(sprane point) {
        return new sprqyv(point.spr__2, point.spr_);
    }
}
