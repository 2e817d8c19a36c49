package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** The resource dictionary of a page: its entries (Font, XObject, ColorSpace, Pattern, Shading...) by name. */
public class DictionaryMap extends PdfDictionary {

    public DictionaryMap() {
    }

    /** A resource dictionary holding the entries of {@code source}. */
    public DictionaryMap(PdfDictionary source) {
        // The entries come from source through the PdfDictionary constructor.
        super(source);
    }
}
