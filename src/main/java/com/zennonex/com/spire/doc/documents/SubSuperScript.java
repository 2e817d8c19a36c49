package com.zennonex.com.spire.doc.documents;

/**
 * Vertical position of text; values are the binary format's iss codes.
 */
public enum SubSuperScript {
    /**
     * The numbers are written to files, so keep them unchanged.
     */
    None(0),
    Super_Script(1),
    Sub_Script(2);

    private final int value;

    SubSuperScript(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
