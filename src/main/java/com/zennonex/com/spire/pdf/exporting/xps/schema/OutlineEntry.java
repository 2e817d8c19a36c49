package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** One entry of a document outline: its level, the link it goes to and its text. */
public class OutlineEntry {
    /**
     * Defaults to 1 rather than Java's 0 when no level is given.
     */
    public int OutlineLevel = 1;
    public String OutlineTarget;
    public String Description;
}
