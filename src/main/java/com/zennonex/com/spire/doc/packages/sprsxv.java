package com.zennonex.com.spire.doc.packages;

/** Image formats. */
public final class sprsxv {
    /**
     * No instances; only the static accessor is used.
     */
    private sprsxv() {
    }

    /** The BMP format. */
    public static ImageFormat spr_____20416() {
        return ImageFormat.getBmp();
    }
}
