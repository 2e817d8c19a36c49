package com.zennonex.com.spire.doc.packages;

/** An arc, chord or pie record: the box, the start and end radial points. */
public class spredf {
    /**
     * Each part starts at zero and is replaced or filled by the reader.
     */
    public sprqre spr__2 = new sprqre(0, 0, 0, 0);
    public sprane spr__3 = new sprane();
    public sprane spr_ = new sprane();
}
