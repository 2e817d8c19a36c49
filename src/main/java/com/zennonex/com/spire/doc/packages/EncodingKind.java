package com.zennonex.com.spire.doc.packages;

/** How the glyph names of a font are looked up: by the standard strings or by the font's own. */
public enum EncodingKind {
    /** Names of the standard strings, for simple fonts (font encoding type 1). */
    STANDARD(1),
    /** Names of the font's own strings, for composite fonts (font encoding type 0). */
    CUSTOM(0);

    private final int code;

    /**
     * The code is not the ordinal: STANDARD is 1 and CUSTOM is 0, the reverse of their declaration
     * order.
     */
    EncodingKind(int code) {
        this.code = code;
    }

    /** The font encoding type this kind goes with. */
    public int getCode() {
        return code;
    }
}
