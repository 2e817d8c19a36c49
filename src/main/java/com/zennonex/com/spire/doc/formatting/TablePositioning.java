/*
 * Holds a floating table's placement as keyed values: horizontal and vertical offsets, an absolute
 * horizontal position, horizontal and vertical relations, and a column layout type. getDefValue
 * gives 0f for both offsets and None for the absolute position. Relations and layout type have no
 * default there. isPositioned leaves the layout type out of its count, so a table counts as
 * floating only through its placement keys.
 */
package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.packages.TableLayoutType;
import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.HorizontalRelation;
import com.zennonex.com.spire.doc.VerticalRelation;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;

/** The position of a floating table: offsets, absolute positions and what they are measured from. */
public class TablePositioning extends FormatBase {

    private static final int KEY_HORIZONTAL_OFFSET = 1;
    private static final int KEY_VERTICAL_OFFSET = 2;
    private static final int KEY_HORIZ_POSITION_ABS = 3;
    private static final int KEY_HORIZ_RELATION = 4;
    private static final int KEY_VERT_RELATION = 5;

    public TablePositioning(DocumentSerializable owner) {
        super(owner);
    }

    @Override
    protected Object getDefValue(int key) {
        switch (key) {
            case KEY_HORIZONTAL_OFFSET:
            case KEY_VERTICAL_OFFSET:
                return Float.valueOf(0f);
            case KEY_HORIZ_POSITION_ABS:
                return HorizontalPosition.None;
            default:
                return null;
        }
    }

    public float getHorizontalOffset() {
        return getFloat(KEY_HORIZONTAL_OFFSET);
    }

    /**
     * Writes the same key that getHorizontalOffset reads.
     */
    public void setHorizPosition(float value) {
        setPropertyValue(KEY_HORIZONTAL_OFFSET, Float.valueOf(value));
    }

    public float getVerticalOffset() {
        return getFloat(KEY_VERTICAL_OFFSET);
    }

    /**
     * Writes the same key that getVerticalOffset reads.
     */
    public void setVertPosition(float value) {
        setPropertyValue(KEY_VERTICAL_OFFSET, Float.valueOf(value));
    }

    public HorizontalPosition getHorizPositionAbs() {
        return (HorizontalPosition) getPropertyValue(KEY_HORIZ_POSITION_ABS);
    }

    public void setHorizPositionAbs(HorizontalPosition value) {
        setPropertyValue(KEY_HORIZ_POSITION_ABS, value);
    }

    public HorizontalRelation getHorizRelationTo() {
        return (HorizontalRelation) getPropertyValue(KEY_HORIZ_RELATION);
    }

    public void setHorizRelationTo(HorizontalRelation value) {
        setPropertyValue(KEY_HORIZ_RELATION, value);
    }

    public VerticalRelation getVertRelationTo() {
        return (VerticalRelation) getPropertyValue(KEY_VERT_RELATION);
    }

    public void setVertRelationTo(VerticalRelation value) {
        setPropertyValue(KEY_VERT_RELATION, value);
    }

    /** True when the table has a position of its own. */
    public boolean isPositioned() {
        // spr___2026() is taken as a count, and the layout-type entry is subtracted when its value
        // is non-null, because layout is not placement. For example, a count of 1 with a layout
        // type set gives 0 and false; a count of 2 with it set gives 1 and true.
        int count = spr___2026();
        if (getPropertyValue(KEY_LAYOUT_TYPE) != null) {
            count--;
        }
        return count > 0;
    }

    /**
     * Declared after its first use, but as a compile-time constant it already holds 6 in
     * isPositioned.
     */
    private static final int KEY_LAYOUT_TYPE = 6;

    /** How the column widths of the table are laid out; AutoFit unless set. */
    public TableLayoutType getLayoutType() {
        Object value = getPropertyValue(KEY_LAYOUT_TYPE);
        // Null, or a value of any other type, falls back to AutoFit.
        return value instanceof TableLayoutType ? (TableLayoutType) value : TableLayoutType.AutoFit;
    }

    public void setLayoutType(TableLayoutType value) {
        setPropertyValue(KEY_LAYOUT_TYPE, value);
    }
}
