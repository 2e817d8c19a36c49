/*
 * Holds one border line as numbered attributes in the map inherited from AttrCollection. Each
 * getter reads the stored value and falls back to getDefValue when the key was never set or was
 * set to null, since setPropertyValue removes a key given null. The two spr_ setters take loose
 * values from the readers and pass them to the typed setters. isDefault looks at which keys are
 * stored, while isEmptyBorder looks at the effective style, so the two can disagree.
 */
package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;
import com.zennonex.com.spire.doc.packages.Color;
import com.zennonex.com.spire.doc.packages.ColorValue;

/** One border line: its style, width, colour, spacing and shadow. */
public class Border extends FormatBase {

    public static final int KEY_COLOR = 1;
    public static final int KEY_BORDER_TYPE = 2;
    public static final int KEY_LINE_WIDTH = 3;
    public static final int KEY_SPACE = 4;
    public static final int KEY_SHADOW = 5;
    public static final int KEY_FRAME = 6;
    public static final int KEY_COLOR_VALUE = 7;

    public Border() {
    }

    public Border(DocumentSerializable owner) {
        super(owner);
    }

    @Override
    protected Object getDefValue(int key) {
        // Unset keys resolve here; KEY_COLOR has no case and yields null, which getColor turns
        // into Color.NONE.
        switch (key) {
            case KEY_BORDER_TYPE:
                return BorderStyle.None;
            case KEY_LINE_WIDTH:
            case KEY_SPACE:
                return Float.valueOf(0f);
            case KEY_SHADOW:
            case KEY_FRAME:
                return Boolean.FALSE;
            case KEY_COLOR_VALUE:
                return ColorValue.Empty;
            default:
                return null;
        }
    }

    public BorderStyle getBorderType() {
        return (BorderStyle) getPropertyValue(KEY_BORDER_TYPE);
    }

    public void setBorderType(BorderStyle value) {
        setPropertyValue(KEY_BORDER_TYPE, value);
    }

    /** The numeric code of the border style. */
    public int getStyleCode() {
        // An unset style resolves to BorderStyle.None through getDefValue, so a fresh border gives
        // the code of None here.
        return getBorderType().getValue();
    }

    /** Sets one part of the border by key. */
    public void setPart(int key, Object value) {
        setPropertyValue(key, value);
    }

    public Color getColor() {
        Object value = getPropertyValue(KEY_COLOR);
        return value instanceof Color ? (Color) value : Color.NONE;
    }

    public void setColor(Color value) {
        setPropertyValue(KEY_COLOR, value);
    }

    public ColorValue getColorValue() {
        return (ColorValue) getPropertyValue(KEY_COLOR_VALUE);
    }

    public void setColorValue(ColorValue value) {
        setPropertyValue(KEY_COLOR_VALUE, value);
    }

    /** Sets the colour from any colour object of the readers. */
    public void spr____429(Object value) {
        // A non-null value of any other type is ignored and leaves both colour keys as they were.
        if (value instanceof Color) {
            setColor((Color) value);
        } else if (value instanceof ColorValue) {
            setColorValue((ColorValue) value);
        } else if (value == null) {
            // Storing null removes the key, so getColorValue gives ColorValue.Empty again.
            setPropertyValue(KEY_COLOR_VALUE, value);
        }
    }

    /** The colour value set on the border, or null. */
    public ColorValue getColorInternal() {
        return getColorValue();
    }

    public float getLineWidth() {
        return getFloat(KEY_LINE_WIDTH);
    }

    public void setLineWidth(float value) {
        setPropertyValue(KEY_LINE_WIDTH, Float.valueOf(value));
    }

    public float getSpace() {
        return getFloat(KEY_SPACE);
    }

    public void setSpace(float value) {
        setPropertyValue(KEY_SPACE, Float.valueOf(value));
    }

    public boolean getShadow() {
        return getBool(KEY_SHADOW);
    }

    public void setShadow(boolean value) {
        setPropertyValue(KEY_SHADOW, Boolean.valueOf(value));
    }

    public boolean isFrame() {
        return getBool(KEY_FRAME);
    }

    public void setFrame(boolean value) {
        setPropertyValue(KEY_FRAME, Boolean.valueOf(value));
    }

    /** Sets the border style from its numeric code. */
    public void spr_____3416(Object value) {
        if (value instanceof BorderStyle) {
            setBorderType((BorderStyle) value);
        } else if (value instanceof Number) {
            int code = ((Number) value).intValue();
            // Linear search over every style; the first whose code equals the number is set. A
            // number with no match, or a value that is neither a style nor a number, leaves the
            // style unchanged.
            for (BorderStyle style : BorderStyle.values()) {
                if (style.getValue() == code) {
                    setBorderType(style);
                    return;
                }
            }
        }
    }

    /** Sets whether the border is drawn as a frame. */
    public void spr_____3411(boolean value) {
        setFrame(value);
    }

    /** True when nothing was set on this border. */
    public boolean isDefault() {
        // Counts stored keys, so a border given a value equal to its default, such as
        // setShadow(false), is no longer default.
        return spr___2026() == 0;
    }

    /** True when the border draws nothing. */
    public boolean isEmptyBorder() {
        BorderStyle type = getBorderType();
        // An unset style defaults to None, so a fresh border counts as empty; Cleared is treated
        // as drawing nothing too.
        return type == BorderStyle.None || type == BorderStyle.Cleared;
    }
}
