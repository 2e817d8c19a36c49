package com.zennonex.com.spire.doc.packages;

/** The drawing group of a document in the binary format: what its shapes share, such as the pictures. */
public class DrawingGroup {
    /** The pictures of the drawings. */
    public BlipStore blipStore;

    /**
     * The blip store is stored as given and may be replaced through the public field.
     */
    public DrawingGroup(BlipStore blipStore) {
        this.blipStore = blipStore;
    }
}
