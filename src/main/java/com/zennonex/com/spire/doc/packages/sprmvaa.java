package com.zennonex.com.spire.doc.packages;

/** Readers of the small values of a drawing element: extents, points and locks. */
public final class sprmvaa {

    private sprmvaa() {
    }

    /** The extent of the current element; its width and height are attributes the shape readers hide. */
    public static sprunv spr_____16081(sprkaaa reader) {
        return new sprunv((int) ValueReaders.attribute(reader, ""), (int) ValueReaders.attribute(reader, ""));
    }

    /** The point (x, y attributes) of the current element. */
    public static sprbbw spr_____16077(sprkaaa reader) {
        return new sprbbw((int) ValueReaders.attribute(reader, "x"), (int) ValueReaders.attribute(reader, "y"));
    }

    /** Reads the lock attributes of the current element (such as graphicFrameLocks) into the attributes. */
    public static void spr_____16079(sprkaaa reader, sprrjy properties) {
        // The locks are set on the properties passed in; nothing is returned.
        ValueReaders.readLocks(reader, properties);
    }
}
