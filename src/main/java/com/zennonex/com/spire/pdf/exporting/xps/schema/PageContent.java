package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A reference from a fixed document to one fixed page: its part, its size and its link targets. */
public class PageContent {
    public String Source;
    /**
     * Width and Height default to 0.0 when they are never set.
     */
    public double Width;
    public double Height;
    /** The PageContent.LinkTargets property element. */
    public PageContentLinkTargets PageContent_LinkTargets;
}
