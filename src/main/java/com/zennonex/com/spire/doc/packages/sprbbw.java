package com.zennonex.com.spire.doc.packages;

/** A point with integer coordinates. */
public class sprbbw {
    /** The point (0, 0). */
    public static final sprbbw spr__3 = new sprbbw(0, 0);

    private final int x;
    private final int y;

    /**
     * Equal in value to spr__3 but a distinct object.
     */
    public sprbbw() {
        this(0, 0);
    }

    public sprbbw(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int spr____171() {
        return x;
    }

    public int spr____32() {
        return y;
    }

    /** Whether both coordinates are 0. */
    public boolean spr___542() {
        return x == 0 && y == 0;
    }

    /** The integer point nearest to the point. */
    public static sprbbw spr_____5419(sprqyv point) {
        // Math.round sends halves up: 2.5 gives 3 and -2.5 gives -2.
        return new sprbbw(Math.round(point.getX()), Math.round(point.getY()));
    }

    /** A copy of the point. */
    public static sprbbw spr_____5417(sprbbw point) {
        return new sprbbw(point.x, point.y);
    }

    /** The point as a floating-point point. */
    public static sprqyv spr______141(sprbbw point) {
        return new sprqyv(point.x, point.y);
    }

    /**
     * Same result as spr______141.
     */
    public static sprqyv spr______143(sprbbw point) {
        return new sprqyv(point.x, point.y);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when both coordinates match; hashCode agrees, so points work as map keys.
        return obj instanceof sprbbw && ((sprbbw) obj).x == x && ((sprbbw) obj).y == y;
    }

    @Override
    public int hashCode() {
        // e.g. (1, 2) gives 33.
        return x * 31 + y;
    }
}
