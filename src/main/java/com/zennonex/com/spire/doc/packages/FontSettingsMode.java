package com.zennonex.com.spire.doc.packages;

/** Font pitch of a font-table entry (the prq field), with its binary code. */
public enum FontSettingsMode {
    /**
     * The pitch setter keeps only the low two bits of a code.
     */
    DEFAULT(0);

    private final int code;

    FontSettingsMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
