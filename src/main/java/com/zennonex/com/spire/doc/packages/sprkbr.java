package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 338 (ExtraSamples). */
public final class sprkbr {

    /**
     * Zero marks an extra sample with no stated meaning.
     */
    public static final int UNSPECIFIED = 0;
    public static final int ASSOCIATED_ALPHA = 1;
    public static final int UNASSOCIATED_ALPHA = 2;

    private sprkbr() {
    }
}
