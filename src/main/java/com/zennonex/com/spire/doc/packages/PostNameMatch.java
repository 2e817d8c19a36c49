package com.zennonex.com.spire.doc.packages;

/** The result of looking up a glyph name in a post table: whether it was found, and its glyph index. */
public class PostNameMatch {

    public final int index;
    private final boolean found;

    /**
     * The arguments come found first, then index, which is the reverse of the field order.
     */
    public PostNameMatch(boolean found, int index) {
        this.found = found;
        this.index = index;
    }

    public boolean isFound() {
        return found;
    }
}
