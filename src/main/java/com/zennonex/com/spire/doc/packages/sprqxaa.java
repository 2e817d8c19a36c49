package com.zennonex.com.spire.doc.packages;

/** A place in a piece: the piece and a count of characters from its start. */
public class sprqxaa {

    private final sprsfba piece;
    /**
     * Not checked against the piece's length or for sign.
     */
    private final int offset;

    public sprqxaa(sprsfba piece, int offset) {
        this.piece = piece;
        this.offset = offset;
    }

    /** The piece. */
    public sprsfba spr_____18798() {
        return piece;
    }

    /**
     * Visible only within the package.
     */
    int getOffset() {
        return offset;
    }
}
