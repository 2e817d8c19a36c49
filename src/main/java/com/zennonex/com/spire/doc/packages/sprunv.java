package com.zennonex.com.spire.doc.packages;

/** The extent (cx, cy) of a drawing, in EMU. */
public class sprunv extends SizeValue {

    /**
     * cx and cy are kept as ints in EMU, with no conversion.
     */
    public sprunv(int width, int height) {
        super(width, height);
    }

    /** The width. */
    public int spr_____5() {
        return getWidth();
    }

    /** The height. */
    public int spr___555() {
        return getHeight();
    }
}
