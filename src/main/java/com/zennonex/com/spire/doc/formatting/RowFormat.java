/*
 * Keeps a table row's settings (alignment, wrapping, cell spacing, height, indent, header flag,
 * colour, grid offset, direction) as keyed values through the inherited property methods, with
 * defaults from getDefValue. Borders, paddings and floating position live in sub-formats created
 * on first request with this format as owner, so a null field means that part was never requested.
 * Insert and delete revisions are plain fields, separate from the keyed values. isDefault and
 * isPositioned read the fields directly, so asking them does not create sub-formats.
 */
package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.RowAlignment;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevision;
import com.zennonex.com.spire.doc.packages.Color;

/** The format of a table row, and of a table as a whole: alignment, spacing, borders, position. */
public class RowFormat extends FormatBase {

    private static final int KEY_HORIZONTAL_ALIGNMENT = 4000;
    private static final int KEY_WRAP_TEXT_AROUND = 4010;
    private static final int KEY_CELL_SPACING = 4020;
    private static final int KEY_HEIGHT = 4030;
    private static final int KEY_IS_HEADER = 4040;
    private static final int KEY_BACK_COLOR = 4050;
    private static final int KEY_LEFT_INDENT = 4060;
    private static final int KEY_GRID_BEFORE = 4070;
    private static final int KEY_BIDI = 4080;

    /**
     * Null until getBorders, getPaddings or getPositioning first runs. isDefault, isPositioned and
     * getHorizontalPositionValue test for null, so they never create these.
     */
    private Borders borders;
    private Paddings paddings;
    private TablePositioning positioning;
    private EditRevision insertRevision;
    private EditRevision deleteRevision;

    public RowFormat() {
    }

    public RowFormat(Document document) {
        super(document);
    }

    public RowFormat(DocumentSerializable owner) {
        super(owner);
    }

    @Override
    protected Object getDefValue(int key) {
        // Only alignment and the three float keys have defaults. Wrap, header, colour, grid-before
        // and bidi get null here; getBackColor turns a non-Color value into Color.NONE.
        switch (key) {
            case KEY_HORIZONTAL_ALIGNMENT:
                return RowAlignment.Left;
            case KEY_CELL_SPACING:
            case KEY_HEIGHT:
            case KEY_LEFT_INDENT:
                return Float.valueOf(0f);
            default:
                return null;
        }
    }

    public RowAlignment getHorizontalAlignment() {
        return (RowAlignment) getPropertyValue(KEY_HORIZONTAL_ALIGNMENT);
    }

    public void setHorizontalAlignment(RowAlignment value) {
        setPropertyValue(KEY_HORIZONTAL_ALIGNMENT, value);
    }

    public boolean getWrapTextAround() {
        return getBool(KEY_WRAP_TEXT_AROUND);
    }

    public void setWrapTextAround(boolean value) {
        setPropertyValue(KEY_WRAP_TEXT_AROUND, Boolean.valueOf(value));
    }

    /** The space between cells, in points. */
    public float getCellSpacing() {
        return getFloat(KEY_CELL_SPACING);
    }

    public void setCellSpacing(float value) {
        setPropertyValue(KEY_CELL_SPACING, Float.valueOf(value));
    }

    /** The space between cells, in points; same as {@link #getCellSpacing()}. */
    public float getCellSpacingPoints() {
        return getCellSpacing();
    }

    public float getHeight() {
        return getFloat(KEY_HEIGHT);
    }

    public void setHeight(float value) {
        setPropertyValue(KEY_HEIGHT, Float.valueOf(value));
    }

    public float getLeftIndent() {
        return getFloat(KEY_LEFT_INDENT);
    }

    public void setLeftIndent(float value) {
        setPropertyValue(KEY_LEFT_INDENT, Float.valueOf(value));
    }

    public boolean isHeader() {
        return getBool(KEY_IS_HEADER);
    }

    public void setHeader(boolean value) {
        setPropertyValue(KEY_IS_HEADER, Boolean.valueOf(value));
    }

    /** The background colour; an empty colour when none was set. */
    public Color getBackColor() {
        Object value = getPropertyValue(KEY_BACK_COLOR);
        // Any non-Color value, null included, yields Color.NONE rather than a cast failure.
        return value instanceof Color ? (Color) value : Color.NONE;
    }

    public void setBackColor(Color value) {
        setPropertyValue(KEY_BACK_COLOR, value);
    }

    /** The number of grid columns skipped before the first cell. */
    public int getGridBefore() {
        return getInt(KEY_GRID_BEFORE);
    }

    public void setGridBefore(int value) {
        setPropertyValue(KEY_GRID_BEFORE, Integer.valueOf(value));
    }

    /** True when the table reads from right to left. */
    public boolean getBidi() {
        return getBool(KEY_BIDI);
    }

    public void setBidi(boolean value) {
        setPropertyValue(KEY_BIDI, Boolean.valueOf(value));
    }

    /** The horizontal offset of a floating table, in points. */
    public float getHorizontalPositionValue() {
        // Reads the field directly: with no positioning yet it returns 0f without creating one,
        // unlike getPositioning.
        return positioning == null ? 0f : positioning.getHorizontalOffset();
    }

    /** True when nothing was set on the format. */
    public boolean isDefault() {
        // All three must hold: spr___2026() is zero, borders are absent or report isDefault, and
        // the table is not positioned. Paddings and revisions are not checked, so a format with
        // only paddings set still counts as default.
        return spr___2026() == 0 && (borders == null || borders.isDefault()) && !isPositioned();
    }

    @Override
    public Object spr____166() {
        // After the base-class copy, borders and paddings are replaced by their own spr____166
        // results and given the copy as owner; positioning is replaced by its own spr____166
        // result.
        RowFormat copy = (RowFormat) super.spr____166();
        copy.borders = borders == null ? null : (Borders) borders.spr____166();
        copy.paddings = paddings == null ? null : (Paddings) paddings.spr____166();
        if (copy.borders != null) {
            copy.borders.setOwner(copy);
        }
        if (copy.paddings != null) {
            copy.paddings.setOwner(copy);
        }
        copy.positioning = positioning == null ? null : (TablePositioning) positioning.spr____166();
        return copy;
    }

    public Borders getBorders() {
        if (borders == null) {
            borders = new Borders(this);
        }
        return borders;
    }

    public Paddings getPaddings() {
        if (paddings == null) {
            paddings = new Paddings(this);
        }
        return paddings;
    }

    public TablePositioning getPositioning() {
        if (positioning == null) {
            positioning = new TablePositioning(this);
        }
        return positioning;
    }

    /** True when the table floats at a position of its own. */
    public boolean isPositioned() {
        // The null check comes first so that asking does not create a TablePositioning.
        return positioning != null && positioning.isPositioned();
    }

    public EditRevision getInsertRevision() {
        return insertRevision;
    }

    public void setInsertRevision(EditRevision value) {
        insertRevision = value;
    }

    public EditRevision getDeleteRevision() {
        return deleteRevision;
    }

    public void setDeleteRevision(EditRevision value) {
        deleteRevision = value;
    }

    public boolean isInsertRevision() {
        // Revision state is only whether the field is set; the kind, author and date are kept in
        // the EditRevision itself.
        return insertRevision != null;
    }

    public boolean isDeleteRevision() {
        return deleteRevision != null;
    }
}
