package com.zennonex.com.spire.doc.packages;

/** An annotation a page renderer met: its dictionary and rectangle on the page. */
public class AnnotationInfo {

    private final com.zennonex.com.spire.pdf.primitives.PdfDictionary dictionary;
    private final Rectangle3 bounds;

    public AnnotationInfo(com.zennonex.com.spire.pdf.primitives.PdfDictionary dictionary, Rectangle3 bounds) {
        // Both values are stored as given, with no copy and no null check.
        this.dictionary = dictionary;
        this.bounds = bounds;
    }

    public com.zennonex.com.spire.pdf.primitives.PdfDictionary getDictionary() {
        return dictionary;
    }

    public Rectangle3 getBounds() {
        return bounds;
    }
}
