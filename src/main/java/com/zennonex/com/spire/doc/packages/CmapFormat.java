package com.zennonex.com.spire.doc.packages;

/** The formats of cmap subtables that are read. */
public enum CmapFormat {
    /**
     * UNKNOWN carries -1, which no cmap format number uses.
     */
    UNKNOWN(-1),
    FORMAT_0(0),
    FORMAT_4(4),
    FORMAT_6(6),
    FORMAT_12(12);

    private final int format;

    CmapFormat(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    /** The format of the given number, or UNKNOWN. */
    public static CmapFormat fromFormat(int format) {
        // Any number without a constant of its own gives UNKNOWN.
        for (CmapFormat f : values()) {
            if (f.format == format) {
                return f;
            }
        }
        return UNKNOWN;
    }
}
