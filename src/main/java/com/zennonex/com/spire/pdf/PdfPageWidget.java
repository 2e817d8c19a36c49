package com.zennonex.com.spire.pdf;

import com.zennonex.com.spire.doc.packages.CrossReferenceTable;
import com.zennonex.com.spire.doc.packages.DictionaryMap;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** A page read from an existing document. */
public class PdfPageWidget extends PdfPageBase {

    private final PdfDictionary dictionary;

    public PdfPageWidget(PdfDocumentBase document, PdfDictionary dictionary) {
        super(document, dictionary);
        // This keeps the same null-to-empty rule as the superclass, whose dictionary field is
        // private.
        this.dictionary = dictionary == null ? new PdfDictionary() : dictionary;
    }

    /** The resource dictionary of the page (an empty one when it has none). */
    public DictionaryMap getResourceDictionary() {
        Object resources = CrossReferenceTable.resolve(dictionary.get("Resources"));
        // A new DictionaryMap is made on every call. Null is passed when /Resources is missing or
        // not a dictionary.
        return new DictionaryMap(resources instanceof PdfDictionary ? (PdfDictionary) resources : null);
    }
}
