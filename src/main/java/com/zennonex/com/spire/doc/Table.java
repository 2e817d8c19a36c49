package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.TableStyle;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.formatting.PreferredWidth;
import com.zennonex.com.spire.doc.formatting.RowFormat;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/** A table: its rows and its table format. */
public class Table extends BodyRegion implements ICompositeObject {

    private DocumentObjectCollection<TableRow> rows;
    private RowFormat tableFormat;
    private PreferredWidth preferredWidth;
    private boolean gridCalculated;

    public Table(Document document) {
        super(document);
        rows = new DocumentObjectCollection<TableRow>(document, this);
        // The preferred width and table style start as null.
        tableFormat = new RowFormat(this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Table;
    }

    public DocumentObjectCollection<TableRow> getRows() {
        return rows;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        return rows;
    }

    public TableRow getFirstRow() {
        return rows.getFirstItem();
    }

    /** The format of the table as a whole. */
    public RowFormat getTableFormat() {
        return tableFormat;
    }

    /** The format of the table as a whole; same as {@link #getTableFormat()}. */
    public RowFormat getProperties() {
        // This returns the same object as getTableFormat, so edits through either show in both.
        return tableFormat;
    }

    /** The left indent of the table, in points. */
    public float getIndentFromLeft() {
        return tableFormat.getLeftIndent();
    }

    /** The preferred width of the table, or null when it has none. */
    public PreferredWidth getPreferredWidth() {
        return preferredWidth;
    }

    public void setPreferredWidth(PreferredWidth value) {
        preferredWidth = value;
    }

    /** True when the table floats at a position of its own. */
    public boolean isPositioned() {
        return tableFormat.isPositioned();
    }

    /** True when the table lies in the text flow rather than floating. */
    public boolean isInline() {
        // A table that wraps text but is not positioned is still not inline.
        return !isPositioned() && !tableFormat.getWrapTextAround();
    }

    /** True when the table floats; same as {@link #isPositioned()}. */
    public boolean isFloating() {
        return isPositioned();
    }

    /** True when the column grid of the table is up to date. */
    public boolean isGridCalculated() {
        return gridCalculated;
    }

    public void setGridCalculated(boolean value) {
        gridCalculated = value;
    }

    /** Works out the column grid: each cell's span in columns, from the widest row. */
    public void calculateGrid() {
        // Spans below 1, such as 0 or negative values, are raised to 1. Larger spans are kept as
        // they are.
        for (TableRow row : rows) {
            for (TableCell cell : row.getCells()) {
                if (cell.getCellFormat().getColumnSpan() < 1) {
                    cell.getCellFormat().setColumnSpan((short) 1);
                }
            }
        }
        // The flag is set even when the table has no rows.
        gridCalculated = true;
    }

    /** Replaces the rows by the given number of rows of the given number of empty cells. */
    public void resetCells(int rowCount, int columnCount) {
        // The old rows are dropped first. A count of 0 or less leaves the table with no rows, or
        // rows with no cells.
        rows.clear();
        for (int r = 0; r < rowCount; r++) {
            TableRow row = new TableRow(getDocument());
            for (int c = 0; c < columnCount; c++) {
                row.getCells().add(new TableCell(getDocument()));
            }
            rows.add(row);
        }
        // The grid is marked out of date because the new cells have had no spans worked out.
        gridCalculated = false;
    }

    /** Makes the table ready to be written: rows without cells get one empty cell. */
    public void spr_____1240() {
        for (TableRow row : rows) {
            row.spr_____1377();
        }
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        Table source = (Table) original;
        // A new row collection keeps the clone from sharing the source's list, and copyFrom fills
        // it from the source rows.
        rows = new DocumentObjectCollection<TableRow>(getDocument(), this);
        rows.copyFrom(source.rows);
        // The format is cloned and then re-owned so that its changes go to this table.
        tableFormat = (RowFormat) source.tableFormat.spr____166();
        tableFormat.setOwner(this);
    }

    private TableStyle tableStyle;

    /** The table style the table takes, or null when it has none. */
    public TableStyle getTableStyle() {
        return tableStyle;
    }

    public void setTableStyle(TableStyle value) {
        tableStyle = value;
    }
}
