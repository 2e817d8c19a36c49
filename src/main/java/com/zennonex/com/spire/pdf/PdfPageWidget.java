package com.zennonex.com.spire.pdf;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** A page read from an existing document. */
public class PdfPageWidget extends PdfPageBase {

    public PdfPageWidget(PdfDocumentBase document, PdfDictionary dictionary) {
        super(document, dictionary);
    }
}
