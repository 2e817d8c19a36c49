package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.formatting.RowFormat;

/** A table style: the table and row formatting the tables of that style take. */
public class TableStyle extends Style {

    private final RowFormat format;

    public TableStyle(Document document, String name) {
        super(document, name);
        // The row format is created once, owned by this style, and never replaced.
        format = new RowFormat(this);
    }

    public RowFormat getFormat() {
        return format;
    }
}
