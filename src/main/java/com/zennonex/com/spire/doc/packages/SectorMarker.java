package com.zennonex.com.spire.doc.packages;

/** The special sector numbers of a compound file allocation table. */
public enum SectorMarker {
    /** A sector of the double-indirect allocation table. */
    DIFSECT(0xFFFFFFFCL),
    /** A sector of the allocation table. */
    FATSECT(0xFFFFFFFDL),
    /** The end of a chain. */
    ENDOFCHAIN(0xFFFFFFFEL),
    /** An unused sector. */
    FREESECT(0xFFFFFFFFL);

    /**
     * Held as a long so these unsigned 32-bit sector numbers stay positive. Compare them with ids
     * masked by 0xFFFFFFFFL.
     */
    private final long value;

    SectorMarker(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
