package com.zennonex.com.spire.doc.collections;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.fields.ParagraphBase;

/** The items of a paragraph: runs, fields, marks, pictures, shapes and the like. */
public class ParagraphItemCollection extends DocumentObjectCollection<ParagraphBase> {

    public ParagraphItemCollection(Document document, DocumentObject owner) {
        // The paragraph passed as owner becomes the owner of every item added, taking it from its
        // previous owner.
        super(document, owner);
    }
}
