package com.zennonex.com.spire.doc;

/**
 * What page border distances are measured from.
 */
public enum PageBorderOffsetFrom {
    /**
     * These constants carry no codes, only names and declaration order.
     */
    Text,
    Page_Edge;
}
