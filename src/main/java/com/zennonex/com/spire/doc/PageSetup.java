package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;
import com.zennonex.com.spire.doc.formatting.FormatBase;
import com.zennonex.com.spire.doc.formatting.Paddings;

/** The page size, margins and columns of a section, in points. */
public class PageSetup extends FormatBase {

    /**
     * These are keys into the FormatBase property store, and each must be distinct. getDefValue
     * answers for keys that are unset.
     */
    private static final int KEY_PAGE_WIDTH = 2100;
    private static final int KEY_PAGE_HEIGHT = 2110;
    private static final int KEY_DIFFERENT_FIRST_PAGE = 2200;
    private static final int KEY_FOOTNOTE_COLUMNS = 2340;
    private static final int KEY_COLUMN_COUNT = 2350;
    private static final int KEY_GRID_TYPE = 2360;
    private static final int KEY_LINE_PITCH = 2370;

    private Paddings margins;
    private ColumnCollection columns = new ColumnCollection();

    public PageSetup(DocumentSerializable owner) {
        super(owner);
        margins = new Paddings(this);
        // The default margins are 72 pt (1 inch) at top and bottom and 90 pt (1.25 inch) at left
        // and right.
        margins.setTop(72f);
        margins.setBottom(72f);
        margins.setLeft(90f);
        margins.setRight(90f);
    }

    @Override
    protected Object getDefValue(int key) {
        switch (key) {
            case KEY_PAGE_WIDTH:
                // An unset page is 612 x 792 pt, which is 8.5 x 11 inches.
                return Float.valueOf(612f);
            case KEY_PAGE_HEIGHT:
                return Float.valueOf(792f);
            case KEY_FOOTNOTE_COLUMNS:
            case KEY_COLUMN_COUNT:
                return Integer.valueOf(0);
            // The different-first-page, grid type and line pitch keys have no default here and
            // fall through to null.
            default:
                return null;
        }
    }

    public float getPageWidth() {
        return getFloat(KEY_PAGE_WIDTH);
    }

    public void setPageWidth(float value) {
        setPropertyValue(KEY_PAGE_WIDTH, Float.valueOf(value));
    }

    public float getPageHeight() {
        return getFloat(KEY_PAGE_HEIGHT);
    }

    public void setPageHeight(float value) {
        setPropertyValue(KEY_PAGE_HEIGHT, Float.valueOf(value));
    }

    /** The page margins. */
    public Paddings getMargins() {
        return margins;
    }

    /** The width between the left and right margins. */
    public float getClientWidth() {
        // With the defaults this is 612 - 90 - 90 = 432 pt. There is no clamping, so margins wider
        // than the page give a negative width.
        return getPageWidth() - margins.getLeft() - margins.getRight();
    }

    /** The height between the top and bottom margins. */
    public float getClientHeight() {
        // With the defaults this is 792 - 72 - 72 = 648 pt.
        return getPageHeight() - margins.getTop() - margins.getBottom();
    }

    public boolean getDifferentFirstPageHeaderFooter() {
        return getBool(KEY_DIFFERENT_FIRST_PAGE);
    }

    public void setDifferentFirstPageHeaderFooter(boolean value) {
        setPropertyValue(KEY_DIFFERENT_FIRST_PAGE, Boolean.valueOf(value));
    }

    /** The kind of document grid, as the code of a grid pitch type. */
    public int getGridType() {
        return getInt(KEY_GRID_TYPE);
    }

    public void setGridType(int value) {
        setPropertyValue(KEY_GRID_TYPE, Integer.valueOf(value));
    }

    /** The distance between the lines of the document grid, in points. */
    public float getLinePitch() {
        return getFloat(KEY_LINE_PITCH);
    }

    public void setLinePitch(float value) {
        setPropertyValue(KEY_LINE_PITCH, Float.valueOf(value));
    }

    /** The number of footnote columns; 0 when not set. */
    public int spr______16() {
        return getInt(KEY_FOOTNOTE_COLUMNS);
    }

    /** The text columns of the section. */
    public ColumnCollection spr___1872() {
        return columns;
    }

    /** Sets the number of text columns. */
    public void spr_____15070(int count) {
        // This stores only the count and does not add or remove entries in the column collection.
        setPropertyValue(KEY_COLUMN_COUNT, Integer.valueOf(count));
    }

    @Override
    public Object spr____166() {
        PageSetup copy = (PageSetup) super.spr____166();
        // Columns and margins are replaced on the copy so that it does not keep this object's
        // instances. The margins are re-owned so their changes go to the copy.
        copy.columns = columns.copy();
        copy.margins = (Paddings) margins.spr____166();
        copy.margins.setOwner(copy);
        return copy;
    }
}
