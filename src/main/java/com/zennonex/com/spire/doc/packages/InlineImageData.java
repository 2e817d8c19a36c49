package com.zennonex.com.spire.doc.packages;

/** An inline image of a content stream: the entries between BI and ID, and the bytes between ID and EI. */
public class InlineImageData extends PdfStream {

    /**
     * Starts empty. ImageStreamReader recognises inline images by this type.
     */
    public InlineImageData() {
    }
}
