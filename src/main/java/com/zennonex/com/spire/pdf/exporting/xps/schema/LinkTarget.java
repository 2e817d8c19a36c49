package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A named link target of a fixed page. */
public class LinkTarget {
    /**
     * Null by default, like the other String fields of the schema.
     */
    public String Name;
}
