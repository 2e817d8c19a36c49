package com.zennonex.com.spire.doc.packages;

/** The platform ids of the cmap and naming tables. */
public enum PlatformId {
    UNICODE(0),
    MACINTOSH(1),
    MICROSOFT(3);

    private final int value;

    PlatformId(int value) {
        this.value = value;
    }

    /**
     * The number as stored in the font tables.
     */
    public int getValue() {
        return value;
    }
}
