package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A reference from a fixed document to one fixed page. */
public class PageContent {
    public String Source;
}
