package com.zennonex.com.spire.doc.packages;

/** A 32bpp ARGB bitmap drawn into by the PDF renderers. */
public class NativeBitmap extends Bitmap {

    /** A fully transparent bitmap of the given size. */
    public NativeBitmap(int width, int height) {
        super(width, height);
    }

    /** A 32bpp ARGB copy of an image of the same size and resolution. */
    public NativeBitmap(RasterImage source) {
        super(source);
    }
}
