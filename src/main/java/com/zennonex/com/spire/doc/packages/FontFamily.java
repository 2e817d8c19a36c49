package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/**
 * A font family: its name and base font, and the faces of the family that were loaded, by style
 * (0 regular, 1 bold, 2 italic, 3 bold italic).
 */
public class FontFamily {

    /** Measures fonts. */
    public static final Graphics2D METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    private final String name;
    private final Font baseFont;
    private final Hashtable fonts = new Hashtable();
    private boolean pendingLoad;
    /** The font of the family given from outside, or null. */
    public Object externalFont;
    /** The bytes of the family's font registered by the user, or null. */
    public byte[] fontData;

    public FontFamily(String name) {
        // The name is checked before the base font is built from it.
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        this.name = name;
        // Size 1 is never measured; getNumerator derives a 2048-point copy.
        this.baseFont = new Font(name, Font.PLAIN, 1);
    }

    /** The name of a generic family: 0 serif, 1 sans serif, 2 monospace. */
    public static String defaultName(int generic) {
        // Any value but 0 and 2, including 1, gives sans serif.
        switch (generic) {
            case 0:
                return Font.SERIF;
            case 2:
                return Font.MONOSPACED;
            default:
                return Font.SANS_SERIF;
        }
    }

    /** The sans serif family. */
    public static FontFamily defaultFamily() {
        return new FontFamily(defaultName(1));
    }

    /** True when the family has a font to draw the style with (styles are derived from the base font). */
    public static boolean isValid(String familyName, Font baseFont, int styleBits) {
        return familyName != null && baseFont != null;
    }

    public String getName() {
        return name;
    }

    /** Same as {@link #getName()}. */
    public String getFontName() {
        return name;
    }

    public Font getBaseFont() {
        return baseFont;
    }

    private static final float EM_UNITS = 2048f;

    /** The line spacing of the style in design units (of an em of {@link #getDenominator}). */
    public int getNumerator(int style) {
        // Only the bold and italic bits survive the mask. At 2048 points the height comes out in
        // 2048ths of an em, e.g. 2355.2 rounds to 2355.
        Font font = baseFont.deriveFont(style & (Font.BOLD | Font.ITALIC), EM_UNITS);
        return Math.round(font.getLineMetrics("Xg", METRICS.getFontRenderContext()).getHeight());
    }

    /** The em height of the style in design units. */
    public int getDenominator(int style) {
        return (int) EM_UNITS;
    }

    private static int styleOf(FontData font) {
        // Bold gives 1, italic 2, both 3: the keys getFont looks faces up by.
        return (font.isBold() ? 1 : 0) | (font.isItalic() ? 2 : 0);
    }

    /** Adds a face under its style; a face of the same style is replaced. */
    public void addFont(FontData font) {
        if (font != null) {
            fonts.set_Item(styleOf(font), font);
        }
    }

    /** The faces by style. */
    public Hashtable getFonts() {
        return fonts;
    }

    public int getFontCount() {
        return fonts.size();
    }

    /**
     * The face of the style; unless {@code exact}, the regular face (or any face) when the family
     * lacks the style, or null when it has none.
     */
    public FontData getFont(int style, boolean exact) {
        FontData font = (FontData) fonts.get(style);
        // An exact request gives null rather than falling back.
        if (font != null || exact) {
            return font;
        }
        font = (FontData) fonts.get(0);
        if (font == null && !fonts.isEmpty()) {
            // With no regular face, whichever face the table yields first is taken.
            font = (FontData) fonts.values().iterator().next();
        }
        return font;
    }

    public void setPendingLoad(boolean value) {
        this.pendingLoad = value;
    }

    /** Drops the faces and the font data of the family. */
    public void dispose() {
        fonts.clear();
        externalFont = null;
        fontData = null;
    }

    public void setExternalFont(Object value) {
        this.externalFont = value;
    }

    public void setFontData(byte[] value) {
        this.fontData = value;
    }
}
