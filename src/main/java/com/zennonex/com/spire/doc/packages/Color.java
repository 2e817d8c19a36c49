package com.zennonex.com.spire.doc.packages;

/**
 * An immutable 32-bit ARGB colour, which also serves as the stroke source of a pen. {@link #EMPTY}
 * and {@link #NONE} stand for "no colour set" and "no colour" and are told apart from real colours
 * by {@link #isEmpty()}.
 */
public final class Color extends StrokeSource {

    /** No colour has been set. */
    public static final Color EMPTY = new Color(0, true);

    /** The absence of a colour (transparent, nothing to paint). */
    public static final Color NONE = new Color(0, true);

    private final int argb;
    /**
     * EMPTY and NONE share argb 0 and this flag, so only reference identity tells them apart.
     */
    private final boolean empty;

    private Color(int argb, boolean empty) {
        super(argb);
        this.argb = argb;
        this.empty = empty;
    }

    /** An opaque colour from red, green and blue (0-255). */
    public Color(int red, int green, int blue) {
        // Each component keeps its low 8 bits (256 becomes 0), and alpha is always 0xFF.
        this(0xFF000000 | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF), false);
    }

    /** A colour from a packed 0xAARRGGBB value. */
    public static Color fromArgb(int argb) {
        // Never empty: fromArgb(0) is transparent black, not EMPTY.
        return new Color(argb, false);
    }

    /** A colour from alpha, red, green and blue (0-255). */
    public static Color fromArgb(int alpha, int red, int green, int blue) {
        return new Color(((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF), false);
    }

    /** An opaque colour from red, green and blue (0-255). */
    public static Color fromRgb(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    /** An opaque colour from cyan, magenta, yellow and black (0-255). */
    public static Color fromCmyk(int cyan, int magenta, int yellow, int black) {
        // k is the share left after black; C 0, M 128, Y 255, K 0 gives R 255, G 127, B 0.
        float k = 1 - (black & 0xFF) / 255f;
        int r = Math.round(255 * (1 - (cyan & 0xFF) / 255f) * k);
        int g = Math.round(255 * (1 - (magenta & 0xFF) / 255f) * k);
        int b = Math.round(255 * (1 - (yellow & 0xFF) / 255f) * k);
        return new Color(r, g, b);
    }

    /** Whether the colour is fully transparent (alpha 0). */
    public boolean isTransparent() {
        // EMPTY and NONE also report transparent, since their alpha is 0.
        return getAlpha() == 0;
    }

    /** Opaque black, the default colour for text and strokes. */
    public static Color defaultColor() {
        return new Color(0, 0, 0);
    }

    /** Same as {@link #defaultColor()}. */
    public static Color getDefault() {
        return defaultColor();
    }

    /** Same as {@link #defaultColor()}: strokes are black by default. */
    public static Color defaultStroke() {
        return defaultColor();
    }

    /** The value {@code t} of the way from {@code from} to {@code to}. */
    public static int lerp(int from, int to, float t) {
        // A t outside 0 to 1 extrapolates; 0 to 255 at 0.5 rounds 127.5 up to 128.
        return Math.round(from + (to - from) * t);
    }

    public int getAlpha() {
        return (argb >>> 24) & 0xFF;
    }

    public int getRed() {
        return (argb >>> 16) & 0xFF;
    }

    public int getGreen() {
        return (argb >>> 8) & 0xFF;
    }

    public int getBlue() {
        return argb & 0xFF;
    }

    /** The packed 0xAARRGGBB value. */
    public int toArgb() {
        return argb;
    }

    /** True for {@link #EMPTY} and {@link #NONE}. */
    public boolean isEmpty() {
        return empty;
    }

    /** The colour as it is written in document markup: "auto" for no colour, else RRGGBB in hex. */
    public String getValueString() {
        if (empty) {
            return "auto";
        }
        // Alpha is dropped, so 0x80FF0000 is written as "FF0000".
        return String.format("%06X", argb & 0xFFFFFF);
    }

    /** The colour as a Java2D colour. */
    public java.awt.Color toAwtColor() {
        // hasAlpha true keeps the alpha byte, so EMPTY becomes transparent black.
        return new java.awt.Color(argb, true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Color)) {
            return false;
        }
        Color c = (Color) obj;
        // Empty colours equal nothing but themselves through the identity test, so EMPTY never
        // equals NONE.
        return c.argb == argb && c.empty == empty && !empty;
    }

    @Override
    public int hashCode() {
        // Both empty colours hash to 0, which stays consistent with equals.
        return argb;
    }

    @Override
    public String toString() {
        return empty ? (this == NONE ? "Color [None]" : "Color [Empty]")
                : "Color [A=" + getAlpha() + ", R=" + getRed() + ", G=" + getGreen() + ", B=" + getBlue() + "]";
    }
}
