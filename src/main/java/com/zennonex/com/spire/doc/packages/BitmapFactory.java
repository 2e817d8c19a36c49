package com.zennonex.com.spire.doc.packages;

/** Makes bitmaps to draw into. */
public final class BitmapFactory {

    private BitmapFactory() {
    }

    /** A bitmap of the size in pixels, drawn at the given resolution in dots per inch. */
    public static NativeBitmap createBitmap(int width, int height, float horizontalResolution, float verticalResolution) {
        // A width or height of 0 or less becomes 1, so the bitmap always has at least one pixel.
        NativeBitmap bitmap = new NativeBitmap(Math.max(1, width), Math.max(1, height));
        bitmap.setResolution(horizontalResolution, verticalResolution);
        return bitmap;
    }
}
