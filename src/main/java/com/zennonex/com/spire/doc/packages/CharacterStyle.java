package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.Style;

/** A style that sets only character formatting. */
public class CharacterStyle extends Style {

    public CharacterStyle(Document document, String name) {
        // Passes the document and name to Style without change.
        super(document, name);
    }
}
