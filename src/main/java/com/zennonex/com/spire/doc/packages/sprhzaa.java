package com.zennonex.com.spire.doc.packages;

/** The mapping modes of a picture descriptor whose data is a drawing shape. */
public enum sprhzaa {
    /** The picture is a shape stored in the drawing data (MM_SHAPE). */
    spr__2(100),
    /** The picture is a shape whose data follows a file name (MM_SHAPEFILE). */
    spr__16(102);

    /**
     * These are the mapping modes the descriptor stores: 100 for a shape and 102 for a shape file.
     */
    private final int value;

    sprhzaa(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
