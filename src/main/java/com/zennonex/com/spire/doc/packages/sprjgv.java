package com.zennonex.com.spire.doc.packages;

/** A rectangle with integer location and size. */
public class sprjgv {
    /** The empty rectangle. */
    public static final sprjgv spr__2 = new sprjgv(0, 0, 0, 0);

    /**
     * Width and height are not checked and may be negative.
     */
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public sprjgv(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The rectangle with the location and size of the floating-point one rounded to the nearest integers. */
    public static sprjgv spr______453(sprqgv rect) {
        // Math.round rounds halves up: 2.5 becomes 3, and -2.5 becomes -2.
        return new sprjgv(Math.round(rect.spr____171()), Math.round(rect.spr____32()), Math.round(rect.spr_____5()),
                Math.round(rect.spr___555()));
    }

    public int spr____171() {
        return x;
    }

    public int spr____32() {
        return y;
    }

    public int spr_____5() {
        return width;
    }

    public int spr___555() {
        return height;
    }

    /** The top-left corner. */
    public sprbbw spr___14371() {
        return new sprbbw(x, y);
    }

    /** The left edge. */
    public int spr___2108() {
        return x;
    }

    /** The top edge. */
    public int spr___2164() {
        return y;
    }

    /** The right edge. */
    public int spr___2659() {
        // For example, x 10 and width 5 give 15. A sum past the int range wraps.
        return x + width;
    }

    /** The bottom edge. */
    public int spr___2592() {
        return y + height;
    }
}
