package com.zennonex.com.spire.doc.documents;

/**
 * The six headers and footers of a section, in the order the binary format stores them.
 */
public enum HeaderFooterType {
    /**
     * Keep this order; the type comment ties it to the stored order of the six stories.
     */
    Header_Even,
    Header_Odd,
    Footer_Even,
    Footer_Odd,
    Header_First_Page,
    Footer_First_Page;
}
