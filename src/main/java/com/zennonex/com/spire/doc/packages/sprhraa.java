package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The chunks of text of the paragraph being read. */
public class sprhraa extends ArrayList<spriyaa> {

    /** The last chunk. */
    public spriyaa spr___3784() {
        // The list must not be empty, or get(-1) throws IndexOutOfBoundsException.
        return get(size() - 1);
    }

    /** The number of characters in all chunks. */
    public int spr_〨() {
        int count = 0;
        for (spriyaa chunk : this) {
            count += chunk.spr_____13195().length;
        }
        return count;
    }

    /** The character position of the first character held. */
    public int spr_____12036() {
        // This needs at least one chunk; the first chunk's first position is the paragraph's.
        return get(0).spr_____13199(0);
    }
}
