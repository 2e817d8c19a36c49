package com.zennonex.com.spire.doc.packages;

/** Readers of the small values of a drawing element: extents, points and locks. */
public final class sprmvaa {

    private sprmvaa() {
    }

    /** The extent (cx, cy attributes) of the current element. */
    public static sprunv spr_____16081(sprkaaa reader) {
        return new sprunv((int) ValueReaders.attribute(reader, "cx"), (int) ValueReaders.attribute(reader, "cy"));
    }

    /** The point (x, y attributes) of the current element. */
    public static sprbbw spr_____16077(sprkaaa reader) {
        return new sprbbw((int) ValueReaders.attribute(reader, "x"), (int) ValueReaders.attribute(reader, "y"));
    }

    /** Reads the lock attributes of the current element (such as graphicFrameLocks) into the attributes. */
    public static void spr_____16079(sprkaaa reader, sprrjy properties) {
        ValueReaders.readLocks(reader, properties);
    }
}
