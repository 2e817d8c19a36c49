package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.formatting.RowFormat;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/** A table row: its cells and its row format. */
public class TableRow extends DocumentObject implements ICompositeObject {

    private DocumentObjectCollection<TableCell> cells;
    private RowFormat rowFormat;

    public TableRow(Document document) {
        super(document);
        // Owned by this row, so adding a cell makes the row its owner, which is what
        // TableCell.getOwnerRow reads.
        cells = new DocumentObjectCollection<TableCell>(document, this);
        rowFormat = new RowFormat(this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Table_Row;
    }

    public DocumentObjectCollection<TableCell> getCells() {
        return cells;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        // The same collection as getCells, not a copy.
        return cells;
    }

    public DocumentObject getFirstChild() {
        // Null when the row has no cells.
        return cells.getFirstItem();
    }

    public RowFormat getRowFormat() {
        return rowFormat;
    }

    /** True when the row repeats as a header on each page. */
    public boolean isHeader() {
        return rowFormat.isHeader();
    }

    /** The height of the row, in points. */
    public float getHeight() {
        return rowFormat.getHeight();
    }

    public void setHeight(float value) {
        rowFormat.setHeight(value);
    }

    /** The table that holds this row, or null. */
    public Table getOwnerTable() {
        DocumentObject owner = getOwner();
        return owner instanceof Table ? (Table) owner : null;
    }

    /** Same as {@link #getOwnerTable()}. */
    public Table getParentTable() {
        return getOwnerTable();
    }

    /** The index of this row in its table, or -1. */
    public int getRowIndex() {
        Table table = getOwnerTable();
        // -1 when the row is not in a table; found by identity.
        return table == null ? -1 : table.getRows().indexOf(this);
    }

    /** True when the row has borders of its own. */
    public boolean hasRowBorders() {
        // Uses Borders.isDefault, so diagonal borders count as well.
        return !rowFormat.getBorders().isDefault();
    }

    /** Makes the row ready to be written: a row without cells gets one empty cell. */
    public void spr_____1377() {
        // Adds only when empty, so calling it again does not add more cells.
        if (cells.getCount() == 0) {
            cells.add(new TableCell(getDocument()));
        }
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        TableRow source = (TableRow) original;
        // A fresh collection owned by this row, so the clone does not share a cell list with the
        // original.
        cells = new DocumentObjectCollection<TableCell>(getDocument(), this);
        // The deep clones are added to the new collection and get this row as owner; the
        // original's cells stay where they are.
        cells.copyFrom(source.cells);
        rowFormat = (RowFormat) source.rowFormat.spr____166();
        // The copied format is owned by the clone row.
        rowFormat.setOwner(this);
    }
}
