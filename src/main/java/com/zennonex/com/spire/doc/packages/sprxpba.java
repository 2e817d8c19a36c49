package com.zennonex.com.spire.doc.packages;

/** Languages of text, by their language id (LCID). */
public enum sprxpba {
    /** No language. */
    spr__50(0),
    /** Hebrew. */
    spr____25(0x040D),
    /** Arabic (Saudi Arabia). */
    spr__120(0x0401),
    /** English (United States), the language of text with none set. */
    spr____34(0x0409);

    private final int value;

    sprxpba(int value) {
        this.value = value;
    }

    /** The language id (LCID). */
    public int getValue() {
        // For example, 0x0409 is 1033, the id of English (United States).
        return value;
    }
}
