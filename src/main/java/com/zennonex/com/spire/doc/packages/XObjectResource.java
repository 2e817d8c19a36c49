package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** An XObject kept among the named resources of a content stream: an image or a form. */
public interface XObjectResource {

    /** Image or Form. */
    String getSubtype();

    PdfDictionary getDictionary();
}
