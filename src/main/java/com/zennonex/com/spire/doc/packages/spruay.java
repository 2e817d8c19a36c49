package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.Section;

/** A section read from a binary word processing document. */
public class spruay extends Section {

    /**
     * The section belongs to the given document from construction on.
     */
    public spruay(Document document) {
        super(document);
    }
}
