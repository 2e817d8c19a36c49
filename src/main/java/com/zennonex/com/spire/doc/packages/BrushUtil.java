package com.zennonex.com.spire.doc.packages;

/** Makes brushes ready for drawing. */
public final class BrushUtil {

    private BrushUtil() {
    }

    /** The handle of a texture brush, its image decoded from the brush bytes. */
    public static Object toNative(BrushData brush) {
        // A null brush throws NullPointerException. Any kind but TEXTURE throws before the bytes
        // are touched.
        if (brush.getType() != BrushKind.TEXTURE) {
            throw new IllegalArgumentException("Only texture brushes have an image.");
        }
        return new BrushHandle(new Bitmap(new ByteArrayStream(brush.getData())));
    }
}
