package com.zennonex.com.spire.doc.packages;

/**
 * A Word binary document as it is read: the parts of its model that the readers of its tables
 * share (the list definitions and the list overrides).
 */
public class Document {

    /**
     * Both start null. getNumbering falls back to listTable.
     */
    private DocumentLists listTable;
    private DocumentLists numbering;

    public Document() {
    }

    /** The list definitions of the document, or null when it has none. */
    public DocumentLists getListTable() {
        return listTable;
    }

    public void setListTable(DocumentLists value) {
        this.listTable = value;
    }

    /** The list overrides of the document (the lists paragraphs refer to). */
    public DocumentLists getNumbering() {
        // Falls back to the list definitions when no overrides were set, so the result is null
        // only when both are.
        return numbering != null ? numbering : listTable;
    }

    public void setNumbering(DocumentLists value) {
        this.numbering = value;
    }
}
