package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.CellWidthType;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.formatting.CellFormat;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.packages.CellAlignment;
import com.zennonex.com.spire.doc.packages.CellKind;

/** A table cell: a body of paragraphs and tables with a cell format. */
public class TableCell extends Body {

    private CellFormat cellFormat;
    private CellKind cellKind = CellKind.Default;
    private CharacterFormat characterFormat;
    private CellAlignment verticalAlignment = CellAlignment.NONE;

    public TableCell(Document document) {
        super(document);
        // The format is owned by this cell from the start, so the width and merge methods always
        // have a format to work on.
        cellFormat = new CellFormat(this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Table_Cell;
    }

    public CellFormat getCellFormat() {
        return cellFormat;
    }

    /** The kind of the cell as HTML export sorts cells. */
    public CellKind getCellKind() {
        return cellKind;
    }

    public void setCellKind(CellKind value) {
        cellKind = value;
    }

    /** The row that holds this cell, or null. */
    public TableRow getOwnerRow() {
        DocumentObject owner = getOwner();
        // Also null when the owner is something other than a row, so every index method below
        // returns -1 for a cell outside a row.
        return owner instanceof TableRow ? (TableRow) owner : null;
    }

    /** The index of this cell in its row, or -1. */
    public int getCellIndex() {
        TableRow row = getOwnerRow();
        // Found by identity, not by equals.
        return row == null ? -1 : row.getCells().indexOf(this);
    }

    /** The grid column this cell starts at: the spans of the cells before it added up. */
    public int getColumnIndex() {
        TableRow row = getOwnerRow();
        if (row == null) {
            return -1;
        }
        int column = 0;
        for (TableCell cell : row.getCells()) {
            if (cell == this) {
                return column;
            }
            // Spans below 1 count as one column. Example: cells before this one with spans 2, 0
            // and 3 put it at column 6 (2 + 1 + 3).
            column += Math.max(1, cell.getCellFormat().getColumnSpan());
        }
        // Reached when the owner is a row that does not list this cell.
        return -1;
    }

    /** The index of the row of this cell in its table, or -1. */
    public int getRowIndex() {
        TableRow row = getOwnerRow();
        return row == null ? -1 : row.getRowIndex();
    }

    /** The number of grid columns the cell spans. */
    public int getGridSpan() {
        // Never below 1, so a span of 0 or less reads as a single column.
        return Math.max(1, cellFormat.getColumnSpan());
    }

    /** How the content of the cell is aligned vertically. */
    public CellAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(CellAlignment value) {
        verticalAlignment = value;
    }

    /** The width of the cell, in points. */
    public float getWidth() {
        return cellFormat.getWidth();
    }

    public void setWidth(float value) {
        cellFormat.setWidth(value);
    }

    /** The width of the grid columns the cell spans, in points. */
    public float getGridWidth() {
        // Returns the same value as getWidth and getLayoutWidth.
        return cellFormat.getWidth();
    }

    /** The format of the end-of-cell mark. */
    public CharacterFormat getCharacterFormat() {
        // Created on first use and then kept, so this never returns null and later calls get the
        // same object.
        if (characterFormat == null) {
            characterFormat = new CharacterFormat(this);
        }
        return characterFormat;
    }

    /** The paragraphs of the cell. */
    public DocumentObjectCollection<Paragraph> getParagraphs() {
        java.util.List<Paragraph> paragraphs = new java.util.ArrayList<Paragraph>();
        for (BodyRegion item : getItems()) {
            if (item instanceof Paragraph) {
                paragraphs.add((Paragraph) item);
            }
        }
        // Only direct paragraphs are listed, not those inside nested tables, and a new list is
        // built on each call. The view has no owner, so the paragraphs keep their owner and
        // changing the view leaves the cell unchanged.
        return DocumentObjectCollection.viewOf(paragraphs);
    }

    /** The width the cell takes in layout, in points. */
    public float getLayoutWidth() {
        return cellFormat.getWidth();
    }

    /** Takes this cell out of its row. */
    public void removeFromRow() {
        TableRow row = getOwnerRow();
        if (row != null) {
            // The row's collection clears this cell's owner, so getOwnerRow returns null
            // afterwards; with no row nothing happens.
            row.getCells().remove(this);
        }
    }

    /** Clears the merge settings of the cell. */
    public void resetMerge() {
        cellFormat.setHorizontalMerge(CellMerge.None);
        cellFormat.setVerticalMerge(CellMerge.None);
        // The span goes back to 1, not 0, so getGridSpan and getColumnIndex count one column.
        cellFormat.setColumnSpan((short) 1);
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        super.cloneChildrenFrom(original);
        // The clone takes a format from spr____166 on the original's format instead of sharing the
        // original's instance.
        cellFormat = (CellFormat) ((TableCell) original).cellFormat.spr____166();
        // Owner set to this cell so the format belongs to the clone.
        cellFormat.setOwner(this);
    }

    /** How the cell's width is given: the cell keeps its width in points. */
    public CellWidthType getCellWidthType() {
        // Always Point, whatever the format holds.
        return CellWidthType.Point;
    }
}
