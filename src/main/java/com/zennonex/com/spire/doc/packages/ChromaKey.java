package com.zennonex.com.spire.doc.packages;

/**
 * A colour key: the range of colours, from a low to a high colour in each of red, green and
 * blue, that is made transparent. Also hands back hidden strings.
 */
public class ChromaKey {

    private final Color lowColor;
    private final Color highColor;

    public ChromaKey(Color lowColor, Color highColor) {
        this.lowColor = lowColor;
        this.highColor = highColor;
    }

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        // Identity: the string comes back as given.
        return s;
    }

    public Color getLowColor() {
        return lowColor;
    }

    public Color getHighColor() {
        return highColor;
    }

    /** Whether the colour lies in the range. */
    public boolean contains(Color color) {
        int argb = color.toArgb();
        // Alpha is dropped; only the red, green and blue bytes are compared.
        return matches((argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff);
    }

    /** Whether the red, green and blue components (0 to 255) lie in the range. */
    public boolean matches(int r, int g, int b) {
        int low = lowColor.toArgb();
        int high = highColor.toArgb();
        // Each channel is checked on its own, so the range is a box. Low 0x102030 and high
        // 0x405060 take red 16 to 64, green 32 to 80 and blue 48 to 96. A channel whose low is
        // above its high matches nothing.
        return inRange(r, low >> 16, high >> 16)
                && inRange(g, low >> 8, high >> 8)
                && inRange(b, low, high);
    }

    private static boolean inRange(int v, int low, int high) {
        // Inclusive at both ends. The 0xff mask drops the higher channels and alpha that the
        // shifts leave.
        return v >= (low & 0xff) && v <= (high & 0xff);
    }
}
