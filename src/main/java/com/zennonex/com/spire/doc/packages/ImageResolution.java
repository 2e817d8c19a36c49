package com.zennonex.com.spire.doc.packages;

/** Sets the resolution of a bitmap so that it covers a given size in inches. */
public final class ImageResolution {
    private ImageResolution() {
    }

    /** Sets the dots per inch that make the bitmap's pixels span the given width and height in inches. */
    public static void setResolution(Bitmap bitmap, double widthInches, double heightInches) {
        // For example, 300 pixels across 2 inches give 150 DPI. A size of 0 or below falls back to
        // 96.
        float dpiX = widthInches > 0 ? (float) (bitmap.getWidth() / widthInches) : 96f;
        float dpiY = heightInches > 0 ? (float) (bitmap.getHeight() / heightInches) : 96f;
        bitmap.setResolution(dpiX, dpiY);
    }
}
