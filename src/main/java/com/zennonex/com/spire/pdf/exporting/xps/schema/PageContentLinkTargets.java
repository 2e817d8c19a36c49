package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The link targets of a page, as the PageContent.LinkTargets property element lists them. */
public class PageContentLinkTargets {
    /**
     * Null by default, not an empty array.
     */
    public LinkTarget[] LinkTarget;
}
