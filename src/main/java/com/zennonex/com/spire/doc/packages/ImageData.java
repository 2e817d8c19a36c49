/*
 * Bundles pixel bytes taken from a bitmap with their storage details; each public constructor
 * fills in defaults and ends in the private one.
 */
package com.zennonex.com.spire.doc.packages;

/** The colour and alpha bytes taken from a bitmap, with how they are stored. */
public class ImageData {

    private final byte[] colors;
    private final byte[] alpha;
    private final boolean hasAlpha;
    private final boolean rgb;
    private final PixelType type;
    private final int bitsPerComponent;
    private final Color[] palette;

    public ImageData(byte[] colors, byte[] alpha, boolean hasAlpha, PixelType type, int bitsPerComponent,
            Color[] palette) {
        // Here rgb follows the pixel type: it is false only for BILEVEL and true for every other
        // type.
        this(colors, alpha, hasAlpha, type != PixelType.BILEVEL, type, bitsPerComponent, palette);
    }

    public ImageData(byte[] colors, byte[] alpha, boolean hasAlpha, boolean rgb, PixelType type,
            int bitsPerComponent) {
        this(colors, alpha, hasAlpha, rgb, type, bitsPerComponent, null);
    }

    public ImageData(byte[] colors, byte[] alpha, boolean hasAlpha, PixelType type, int bitsPerComponent) {
        // Goes through the first constructor, so rgb again follows the type and the palette stays
        // null.
        this(colors, alpha, hasAlpha, type, bitsPerComponent, null);
    }

    private ImageData(byte[] colors, byte[] alpha, boolean hasAlpha, boolean rgb, PixelType type,
            int bitsPerComponent, Color[] palette) {
        this.colors = colors;
        this.alpha = alpha;
        this.hasAlpha = hasAlpha;
        this.rgb = rgb;
        this.type = type;
        this.bitsPerComponent = bitsPerComponent;
        this.palette = palette;
    }

    /** Whether some pixel is not fully opaque. */
    public boolean isValid() {
        // Returns the stored hasAlpha flag as given; nothing is computed from the bytes.
        return hasAlpha;
    }

    /** The alpha bytes, one per pixel. */
    public byte[] getBytes() {
        // Returns the alpha array itself, not the colour bytes; it is null if null was passed in.
        return alpha;
    }
}
