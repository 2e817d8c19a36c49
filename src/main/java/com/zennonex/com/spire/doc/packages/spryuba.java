/*
 * Defines a Style subtype whose constructor passes the document and name unchanged to Style.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.Style;

/** A table style. */
public class spryuba extends Style {

    public spryuba(Document document, String name) {
        super(document, name);
    }
}
