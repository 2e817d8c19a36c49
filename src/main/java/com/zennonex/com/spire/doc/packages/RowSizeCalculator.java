package com.zennonex.com.spire.doc.packages;

/** The number of rows in each strip of a TIFF directory. */
public final class RowSizeCalculator {

    private RowSizeCalculator() {
    }

    /** RowsPerStrip (tag 278), at most the image height, which it defaults to. */
    public static long getRowBytes(ImageFileDirectory ifd) {
        long height = ifd.getImageHeight();
        // A missing tag gives the height, and larger values are capped. For example, 4294967295 on
        // a 100-row image gives 100.
        long rows = ifd.getLongValue(278, height);
        return Math.min(rows, height);
    }
}
