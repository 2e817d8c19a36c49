package com.zennonex.com.spire.doc.packages;

/** The context of reading the shapes of a part that may be a header or footer. */
public abstract class HeaderFooterContext extends ShapeReaderContext {
    /** Whether the part being read is a header or footer. */
    public abstract boolean isHeaderFooter();
}
