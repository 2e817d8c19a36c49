package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The Fallback of alternate content: its child elements. */
public class Fallback {
    /**
     * Starts as an empty array rather than null.
     */
    public Object[] Items = new Object[0];
}
