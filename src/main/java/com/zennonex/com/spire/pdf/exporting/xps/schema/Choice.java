package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A Choice of alternate content: the namespaces it requires and its child elements. */
public class Choice {
    /**
     * Starts as an empty array rather than null; Requires starts null.
     */
    public Object[] Items = new Object[0];
    public String Requires;
}
