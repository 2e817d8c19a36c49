package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.Style;

/**
 * A character style: a style that formats runs only.
 */
public class CharacterStyleEntry extends Style {

    public CharacterStyleEntry(Document document, String name) {
        // As in CharacterStyle, the document and name go to Style unchanged.
        super(document, name);
    }
}
