package com.zennonex.com.spire.doc.packages;

/**
 * An immutable colour: a 32-bit ARGB value, or one of the special values "none", "empty" (not set),
 * "auto" and "unset". A value may also name the colour space it belongs to.
 */
public final class ColorValue {

    /**
     * Kind of an ordinary ARGB value; the other kinds mark the special values.
     */
    private static final int VALUE = 0;
    private static final int KIND_EMPTY = 1;
    private static final int KIND_NONE = 2;
    private static final int KIND_AUTO = 3;
    private static final int KIND_UNSET = 4;

    /** No colour has been set. */
    public static final ColorValue EMPTY = new ColorValue(0, KIND_EMPTY);
    /** Same as {@link #EMPTY}. */
    public static final ColorValue Empty = EMPTY;
    /** The absence of a colour. */
    public static final ColorValue NONE = new ColorValue(0, KIND_NONE);
    /** The automatic colour, chosen by the application (black text, for example). */
    public static final ColorValue AUTO = new ColorValue(0xFF000000, KIND_AUTO);
    private static final ColorValue UNSET = new ColorValue(0, KIND_UNSET);

    private final int argb;
    private final int kind;
    private final ColorSpaceType colorSpace;
    private final String colorSpaceName;

    private ColorValue(int argb, int kind) {
        this.argb = argb;
        this.kind = kind;
        // Special values and plain ARGB values always belong to device RGB.
        this.colorSpace = ColorSpaceType.DEVICE_RGB;
        this.colorSpaceName = null;
    }

    /** Black in the given colour space: the initial colour of a PDF graphics state. */
    public ColorValue(ColorSpaceType colorSpace) {
        this.argb = 0xFF000000;
        this.kind = VALUE;
        this.colorSpace = colorSpace;
        this.colorSpaceName = null;
    }

    /**
     * Keeps a colour space name that is not a device space; ofName routes the three device names
     * to their types.
     */
    private ColorValue(String colorSpaceName) {
        this.argb = 0xFF000000;
        this.kind = VALUE;
        this.colorSpace = ColorSpaceType.Zero;
        this.colorSpaceName = colorSpaceName;
    }

    /** Black in the colour space of the given name (a device space name maps to its type). */
    public static ColorValue ofName(String colorSpaceName) {
        if ("DeviceRGB".equals(colorSpaceName)) {
            return new ColorValue(ColorSpaceType.DEVICE_RGB);
        }
        if ("DeviceCMYK".equals(colorSpaceName)) {
            return new ColorValue(ColorSpaceType.DEVICE_CMYK);
        }
        if ("DeviceGray".equals(colorSpaceName)) {
            return new ColorValue(ColorSpaceType.DEVICE_GRAY);
        }
        return new ColorValue(colorSpaceName);
    }

    public static ColorValue fromArgb(int argb) {
        return new ColorValue(argb, VALUE);
    }

    public static ColorValue fromArgb(int alpha, int red, int green, int blue) {
        // Each channel is masked to 8 bits. For example, (255, 16, 32, 48) gives 0xFF102030.
        return new ColorValue(((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF),
                VALUE);
    }

    /**
     * An opaque colour from hue (degrees), saturation and brightness (0-1), brightness being the
     * lightness of the HSL model.
     */
    public static ColorValue fromHsb(float hue, float saturation, float brightness) {
        // Normalises any hue, including negative ones, into 0..360 and then into sixths. For
        // example, -30 gives 330 and then 5.5.
        double h = ((hue % 360) + 360) % 360 / 60.0;
        // Chroma of HSL. Brightness 0.5 with saturation 1 gives c = 1, the full range.
        double c = (1 - Math.abs(2 * brightness - 1)) * saturation;
        double x = c * (1 - Math.abs(h % 2 - 1));
        double m = brightness - c / 2;
        double r = 0;
        double g = 0;
        double b = 0;
        // The sixth of the hue circle picks the channel order. Hue 120 at saturation 1 and
        // brightness 0.5 gives (0, 255, 0).
        switch ((int) h) {
            case 0: r = c; g = x; break;
            case 1: r = x; g = c; break;
            case 2: g = c; b = x; break;
            case 3: g = x; b = c; break;
            case 4: r = x; b = c; break;
            default: r = c; b = x; break;
        }
        return fromArgb(255, (int) Math.round((r + m) * 255), (int) Math.round((g + m) * 255),
                (int) Math.round((b + m) * 255));
    }

    public static ColorValue none() {
        return NONE;
    }

    public static ColorValue empty() {
        return EMPTY;
    }

    /** The value of a colour property that was never given. */
    public static ColorValue unset() {
        return UNSET;
    }

    public static ColorValue getBlack() {
        return fromArgb(0xFF000000);
    }

    public static ColorValue getWhite() {
        return fromArgb(0xFFFFFFFF);
    }

    /** The colour of text drawn on a dark background: white. */
    public static ColorValue getContrastColor() {
        return getWhite();
    }

    /** The colour as a Java2D colour; no colour gives transparent black. */
    public static java.awt.Color toColor(ColorValue value) {
        // A null argument and the none, empty and unset values all give fully transparent black.
        if (value == null || value.isNull()) {
            return new java.awt.Color(0, true);
        }
        return new java.awt.Color(value.argb, true);
    }

    /** The colour space the value belongs to. */
    public ColorSpaceType getColorSpace() {
        return colorSpace;
    }

    /** The name of a colour space that is not a device space, or null. */
    public String getColorSpaceName() {
        return colorSpaceName;
    }

    /** True for the special values "none", "empty" and "unset". */
    public boolean isNull() {
        // Auto is not null here: it carries opaque black as its value.
        return kind == KIND_NONE || kind == KIND_EMPTY || kind == KIND_UNSET;
    }

    public boolean isEmpty() {
        return kind == KIND_EMPTY;
    }

    public boolean isAuto() {
        return kind == KIND_AUTO;
    }

    /** The packed 0xAARRGGBB value. */
    public int getValue() {
        return argb;
    }

    public int toArgb() {
        return argb;
    }

    /** The 0xRRGGBB part of the value. */
    public int getRgb() {
        return argb & 0xFFFFFF;
    }

    public int getR() {
        // The unsigned shift keeps the channel in 0..255 even though a set alpha bit makes argb
        // negative.
        return (argb >>> 16) & 0xFF;
    }

    public int getG() {
        return (argb >>> 8) & 0xFF;
    }

    public int getB() {
        return argb & 0xFF;
    }

    /** The alpha channel (0 transparent, 255 opaque). */
    public int getOpacity() {
        return (argb >>> 24) & 0xFF;
    }

    /** The alpha channel as a fraction (0 transparent, 1 opaque). */
    public float asFloat() {
        return getOpacity() / 255.0F;
    }

    /** The hue in degrees (0-360) of the HSL model. */
    public float getHue() {
        float r = getR() / 255f;
        float g = getG() / 255f;
        float b = getB() / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        // A gray colour has no hue and reports 0, avoiding a division by zero.
        if (max == min) {
            return 0f;
        }
        float d = max - min;
        float h;
        if (max == r) {
            h = (g - b) / d;
        } else if (max == g) {
            h = 2 + (b - r) / d;
        } else {
            h = 4 + (r - g) / d;
        }
        h *= 60f;
        // When red is largest and blue exceeds green, h is negative. For example, (255, 0, 128)
        // gives about -30, reported as about 330.
        return h < 0 ? h + 360f : h;
    }

    /** The saturation (0-1) of the HSL model. */
    public float getSaturation() {
        float r = getR() / 255f;
        float g = getG() / 255f;
        float b = getB() / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        // Gray, including black where max + min is 0, reports 0 and so never divides by zero.
        if (max == min) {
            return 0f;
        }
        float l = (max + min) / 2;
        return l <= 0.5f ? (max - min) / (max + min) : (max - min) / (2 - max - min);
    }

    /** The lightness (0-1) of the HSL model. */
    public float getBrightness() {
        float r = getR() / 255f;
        float g = getG() / 255f;
        float b = getB() / 255f;
        return (Math.max(r, Math.max(g, b)) + Math.min(r, Math.min(g, b))) / 2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorValue)) {
            return false;
        }
        ColorValue c = (ColorValue) obj;
        // All four fields must match, so Auto never equals opaque black, and values in different
        // colour spaces differ.
        return c.kind == kind && c.argb == argb && c.colorSpace == colorSpace
                && (colorSpaceName == null ? c.colorSpaceName == null : colorSpaceName.equals(c.colorSpaceName));
    }

    @Override
    public int hashCode() {
        // Colour space and name are left out of the hash. Equal values still hash alike, since
        // equality also needs argb and kind to match.
        return argb * 31 + kind;
    }

    @Override
    public String toString() {
        switch (kind) {
            case KIND_EMPTY: return "Empty";
            case KIND_NONE: return "None";
            case KIND_AUTO: return "Auto";
            case KIND_UNSET: return "Unset";
            // All eight hex digits are shown, alpha first. For example, 0xFF102030 prints as
            // "#FF102030".
            default: return String.format("#%08X", argb);
        }
    }
}
