/*
 * Holds the formatting of one table cell as values stored under integer keys in the inherited
 * attribute collection, with a typed getter and setter over each key. getDefValue supplies the
 * defaults for the merges, span, same-padding flag, width, alignment and shading colour. The
 * getters for back colour, texture and fore colour instead substitute their own fallback. Borders
 * and paddings are separate objects made on first request with this format as owner. spr____166
 * puts the results of their own spr____166 on the copied format.
 */
package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.TextureStyle;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.VerticalAlignment;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;
import com.zennonex.com.spire.doc.packages.Color;
import com.zennonex.com.spire.doc.packages.ColorValue;

/** The format of a table cell: merging, span, width, alignment, borders and padding. */
public class CellFormat extends FormatBase {

    /**
     * Property keys, spaced ten apart from 3000 to 3100. Each getter and setter pair shares one,
     * and getDefValue switches on the same constants, so changing a key moves both the stored
     * value and its default.
     */
    private static final int KEY_HORIZONTAL_MERGE = 3000;
    private static final int KEY_VERTICAL_MERGE = 3010;
    private static final int KEY_COLUMN_SPAN = 3020;
    private static final int KEY_VERTICAL_ALIGNMENT = 3030;
    private static final int KEY_BACK_COLOR = 3040;
    private static final int KEY_FIT_TEXT = 3050;
    private static final int KEY_SAME_PADDINGS = 3060;
    private static final int KEY_WIDTH = 3070;
    private static final int KEY_TEXTURE = 3080;
    private static final int KEY_FORE_COLOR = 3090;
    private static final int KEY_SHADING_COLOR = 3100;

    /**
     * Made by getBorders and getPaddings on first request, with this format as owner. They stay
     * null until then, which spr____166 must allow for.
     */
    private Borders borders;
    private Paddings paddings;

    public CellFormat() {
    }

    public CellFormat(DocumentSerializable owner) {
        super(owner);
    }

    @Override
    protected Object getDefValue(int key) {
        // Keys with no case here, such as back colour, fit text, texture and fore colour, get
        // null. For example, getBackColor then finds no Color and returns Color.NONE.
        switch (key) {
            case KEY_HORIZONTAL_MERGE:
            case KEY_VERTICAL_MERGE:
                return CellMerge.None;
            // A new cell spans one grid column. The default is boxed as a Short, the same type
            // setColumnSpan stores.
            case KEY_COLUMN_SPAN:
                return Short.valueOf((short) 1);
            case KEY_SAME_PADDINGS:
                return Boolean.TRUE;
            case KEY_WIDTH:
                return Float.valueOf(0f);
            case KEY_VERTICAL_ALIGNMENT:
                return VerticalAlignment.Top;
            case KEY_SHADING_COLOR:
                return ColorValue.Empty;
            default:
                return null;
        }
    }

    public CellMerge getHorizontalMerge() {
        return (CellMerge) getPropertyValue(KEY_HORIZONTAL_MERGE);
    }

    public void setHorizontalMerge(CellMerge value) {
        setPropertyValue(KEY_HORIZONTAL_MERGE, value);
    }

    public CellMerge getVerticalMerge() {
        return (CellMerge) getPropertyValue(KEY_VERTICAL_MERGE);
    }

    public void setVerticalMerge(CellMerge value) {
        setPropertyValue(KEY_VERTICAL_MERGE, value);
    }

    /** The number of grid columns the cell spans. */
    public short getColumnSpan() {
        return getShort(KEY_COLUMN_SPAN);
    }

    public void setColumnSpan(short value) {
        setPropertyValue(KEY_COLUMN_SPAN, Short.valueOf(value));
    }

    /** Sets the number of grid columns the cell spans; same as {@link #setColumnSpan(short)}. */
    public void setGridSpan(short value) {
        setColumnSpan(value);
    }

    public VerticalAlignment getVerticalAlignment() {
        return (VerticalAlignment) getPropertyValue(KEY_VERTICAL_ALIGNMENT);
    }

    public void setVerticalAlignment(VerticalAlignment value) {
        setPropertyValue(KEY_VERTICAL_ALIGNMENT, value);
    }

    /** The background colour; an empty colour when none was set. */
    public Color getBackColor() {
        // The instanceof test covers both an unset key, whose default from getDefValue is null,
        // and a stored value of another type. Either way the result is Color.NONE rather than
        // null.
        Object value = getPropertyValue(KEY_BACK_COLOR);
        return value instanceof Color ? (Color) value : Color.NONE;
    }

    public void setBackColor(Color value) {
        setPropertyValue(KEY_BACK_COLOR, value);
    }

    public boolean getFitText() {
        return getBool(KEY_FIT_TEXT);
    }

    public void setFitText(boolean value) {
        setPropertyValue(KEY_FIT_TEXT, Boolean.valueOf(value));
    }

    /** True when the cell uses the padding of its table. */
    public boolean getSamePaddingsAsTable() {
        return getBool(KEY_SAME_PADDINGS);
    }

    public void setSamePaddingsAsTable(boolean value) {
        setPropertyValue(KEY_SAME_PADDINGS, Boolean.valueOf(value));
    }

    /** The width of the cell, in points. */
    public float getWidth() {
        return getFloat(KEY_WIDTH);
    }

    public void setWidth(float value) {
        setPropertyValue(KEY_WIDTH, Float.valueOf(value));
    }

    /** The object that holds this format. */
    public DocumentSerializable getOwnerBase() {
        return getOwner();
    }

    public TextureStyle getTextureStyle() {
        Object value = getPropertyValue(KEY_TEXTURE);
        // Key 3080 has no default in getDefValue, so a cell with no texture set yields
        // Texture_None, not null.
        return value instanceof TextureStyle ? (TextureStyle) value : TextureStyle.Texture_None;
    }

    public void setTextureStyle(TextureStyle value) {
        setPropertyValue(KEY_TEXTURE, value);
    }

    /** The texture of the shading; same as {@link #getTextureStyle()}. */
    public TextureStyle getShadingTexture() {
        return getTextureStyle();
    }

    /** The colour the texture is drawn in; an empty colour when none was set. */
    public Color getForeColor() {
        Object value = getPropertyValue(KEY_FORE_COLOR);
        return value instanceof Color ? (Color) value : Color.NONE;
    }

    public void setForeColor(Color value) {
        setPropertyValue(KEY_FORE_COLOR, value);
    }

    /** The shading colour as a colour value; an empty colour when none was set. */
    public ColorValue getShadingColor() {
        // Unlike getBackColor, this casts directly and relies on the ColorValue.Empty default from
        // getDefValue. A value of another type stored under this key would throw
        // ClassCastException.
        return (ColorValue) getPropertyValue(KEY_SHADING_COLOR);
    }

    public void setShadingColor(ColorValue value) {
        setPropertyValue(KEY_SHADING_COLOR, value);
    }

    @Override
    public Object spr____166() {
        // Starts from the copy made by the base method, then sets its borders and paddings to the
        // results of their own spr____166. A part this format never created stays null on the
        // copy.
        CellFormat copy = (CellFormat) super.spr____166();
        copy.borders = borders == null ? null : (Borders) borders.spr____166();
        copy.paddings = paddings == null ? null : (Paddings) paddings.spr____166();
        // Each copied part is given the copy as owner, so it is tied to the new format rather than
        // to this one.
        if (copy.borders != null) {
            copy.borders.setOwner(copy);
        }
        if (copy.paddings != null) {
            copy.paddings.setOwner(copy);
        }
        return copy;
    }

    public Borders getBorders() {
        // Created on the first call and kept, so every later call returns the same Borders and
        // changes made through it stay with this format.
        if (borders == null) {
            borders = new Borders(this);
        }
        return borders;
    }

    public Paddings getPaddings() {
        // Made lazily in the same way as the borders, owned by this format.
        if (paddings == null) {
            paddings = new Paddings(this);
        }
        return paddings;
    }
}
