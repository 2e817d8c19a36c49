package com.zennonex.com.spire.doc.packages;

/** A point of two 16-bit coordinates. */
public class sprape {
    /** X. */
    public short spr_;
    /** Y. */
    public short spr__2;

    /** The point as an integer point. */
    public static sprbbw spr___2871(sprape point) {
        // Each short widens to int with its sign kept, so -1 stays -1.
        return new sprbbw(point.spr_, point.spr__2);
    }
}
