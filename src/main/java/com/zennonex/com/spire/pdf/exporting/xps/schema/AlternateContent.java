package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** Markup-compatibility alternate content: its Choice and Fallback children in document order. */
public class AlternateContent {
    /**
     * Starts as an empty array rather than null.
     */
    public Object[] Items = new Object[0];
}
