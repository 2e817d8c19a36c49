package com.zennonex.com.spire.doc.packages;

import java.util.EnumMap;
import java.util.Map;

/** The format of a table cell as layout reads it: merge, direction, margins, alignment and properties. */
public class CellFormat {
    /**
     * Final, so getPropertyMap always returns this same map, and callers change properties through
     * it.
     */
    private final PropertyMap propertyMap = new PropertyMap();
    private boolean verticalMerged;
    private boolean rightToLeft;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int padding;
    /**
     * A new format is top- and left-aligned, and its shading starts Empty rather than null.
     */
    private CellVerticalAlign verticalAlign = CellVerticalAlign.Top;
    private CellHorizontalAlign horizontalAlign = CellHorizontalAlign.Left;
    private CellNode owner;
    private CellPropertyValue shading = CellPropertyValue.Empty;

    /** Whether the cell goes on with the vertical merge of the cell above. */
    public boolean isVerticalMerged() {
        return verticalMerged;
    }

    public void setVerticalMerged(boolean value) {
        verticalMerged = value;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public void setRightToLeft(boolean value) {
        rightToLeft = value;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int value) {
        leftMargin = value;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(int value) {
        rightMargin = value;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int value) {
        topMargin = value;
    }

    /** The widest inner margin of the cell. */
    public int getPadding() {
        // Never less than the wider side margin. For example, padding 2, left 5 and right 3 give
        // 5. The top margin is not considered.
        return Math.max(padding, Math.max(leftMargin, rightMargin));
    }

    public void setPadding(int value) {
        // Stored as given, so getPadding may still report a larger side margin.
        padding = value;
    }

    public CellVerticalAlign getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(CellVerticalAlign value) {
        verticalAlign = value;
    }

    public CellHorizontalAlign getHorizontalAlign() {
        return horizontalAlign;
    }

    public void setHorizontalAlign(CellHorizontalAlign value) {
        horizontalAlign = value;
    }

    /** The properties of the cell by key. */
    public PropertyMap getPropertyMap() {
        return propertyMap;
    }

    /** The shading the cell is drawn with. */
    public CellPropertyValue getShading() {
        return shading;
    }

    public void setShading(CellPropertyValue value) {
        // Null is stored as Empty, so getShading never returns null.
        shading = value == null ? CellPropertyValue.Empty : value;
    }

    /** The cell the format belongs to, or null. */
    public CellNode getOwner() {
        return owner;
    }

    public void setOwner(CellNode value) {
        // Not checked. The CellNode constructor calls this, and a later call replaces the owner.
        owner = value;
    }

    /** The properties of a cell by key; a missing property reads as Empty. */
    public static final class PropertyMap {
        /**
         * An EnumMap iterates in the declared order of CellPropertyKey and rejects null keys on
         * put.
         */
        private final Map<CellPropertyKey, CellPropertyValue> values =
                new EnumMap<CellPropertyKey, CellPropertyValue>(CellPropertyKey.class);

        public CellPropertyValue getProperty(CellPropertyKey key) {
            CellPropertyValue value = values.get(key);
            return value == null ? CellPropertyValue.Empty : value;
        }

        public void setProperty(CellPropertyKey key, CellPropertyValue value) {
            // Null or Empty removes the key, so an unset property and a cleared one read the same.
            // The comparison is by identity, so new CellPropertyValue(null) is stored.
            if (value == null || value == CellPropertyValue.Empty) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
    }
}
