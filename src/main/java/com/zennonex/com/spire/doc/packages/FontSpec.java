package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.lang.reflect.Method;

/** The description of a font: a name, a size in points and style flags (1 bold, 2 italic). */
public class FontSpec {

    private String name;
    private float size;
    private int styleFlags;
    private boolean disposed;

    protected FontSpec() {
    }

    /**
     * @param style the style flags, as a number or as a holder of one (an object with getValue())
     */
    public FontSpec(String name, float size, Object style) {
        this.name = name;
        this.size = size;
        // Only bit 1 (bold) and bit 2 (italic) of these flags are used when the family is looked
        // up.
        this.styleFlags = toInt(style);
    }

    private static int toInt(Object style) {
        if (style == null) {
            return 0;
        }
        if (style instanceof Number) {
            return ((Number) style).intValue();
        }
        try {
            // Other objects are asked for getValue(); a missing method, a failing call or a
            // non-number result gives 0, which is regular.
            Method m = style.getClass().getMethod("getValue");
            Object v = m.invoke(style);
            return v instanceof Number ? ((Number) v).intValue() : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * The family of the font the system gives for the name: the family itself when it is installed,
     * else the family of the substitute font.
     */
    public String getFamilyName() {
        if (name == null) {
            return null;
        }
        // Only the bold and italic bits become AWT styles; underline and strikeout do not affect
        // the family.
        int awtStyle = ((styleFlags & 1) != 0 ? Font.BOLD : 0) | ((styleFlags & 2) != 0 ? Font.ITALIC : 0);
        // AWT takes a whole size, so the size is rounded and kept at 1 or more; 0.4 gives 1 and
        // 10.5 gives 11.
        Font font = new Font(name, awtStyle, Math.max(1, Math.round(size)));
        return font.getFamily();
    }

    public void dispose() {
        disposed = true;
    }
}
