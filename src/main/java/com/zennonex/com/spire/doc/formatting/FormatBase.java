package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;

/** Base of the formats of the document model. */
public abstract class FormatBase extends AttrCollection {

    protected FormatBase() {
    }

    /** The format this one inherits from, or null; formats that inherit override. */
    public FormatBase getBaseFormat() {
        return null;
    }

    protected FormatBase(Document document) {
        super(document);
    }

    protected FormatBase(DocumentSerializable owner) {
        super(owner);
    }
}
