package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.TextureStyle;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;

/** The shading of text or a paragraph: a texture drawn in a fore colour over a back colour. */
public class ShadingFormat extends FormatBase {

    private static final int KEY_FORE_COLOR = 1;
    private static final int KEY_BACK_COLOR = 2;
    private static final int KEY_TEXTURE = 3;

    public ShadingFormat() {
    }

    public ShadingFormat(DocumentSerializable owner) {
        super(owner);
    }

    public Object getForeColor() {
        return getPropertyValue(KEY_FORE_COLOR);
    }

    public void setForeColor(Object value) {
        setPropertyValue(KEY_FORE_COLOR, value);
    }

    public Object getBackColor() {
        return getPropertyValue(KEY_BACK_COLOR);
    }

    public void setBackColor(Object value) {
        setPropertyValue(KEY_BACK_COLOR, value);
    }

    public TextureStyle getTextureStyle() {
        Object value = getPropertyValue(KEY_TEXTURE);
        // Anything but a TextureStyle, including an unset value or a raw code, reads as
        // Texture_None.
        return value instanceof TextureStyle ? (TextureStyle) value : TextureStyle.Texture_None;
    }

    public void setTextureStyle(TextureStyle value) {
        setPropertyValue(KEY_TEXTURE, value);
    }

    /** Sets the fore colour. */
    public void spr_____11912(Object value) {
        setForeColor(value);
    }

    /** Sets the back colour. */
    public void spr_____11908(Object value) {
        setBackColor(value);
    }

    /** Sets the texture, given as a texture style or its code. */
    public void spr_____9566(Object value) {
        // A number is matched against each style's getValue(), and the first match is stored as
        // that style.
        if (value instanceof Number) {
            int code = ((Number) value).intValue();
            for (TextureStyle style : TextureStyle.values()) {
                if (style.getValue() == code) {
                    setTextureStyle(style);
                    return;
                }
            }
        }
        // Non-numbers, and numbers with no matching style, are stored as given. An unmatched
        // number then reads back as Texture_None.
        setPropertyValue(KEY_TEXTURE, value);
    }
}
