package com.zennonex.com.spire.doc.packages;

/** Page helpers of the column balancer. */
public class PageUtil {

    /** Puts every column of the page back to its state before layout, so that it is laid out again. */
    public static void reset(Page page) {
        // The column chain runs on past this page, so the loop stops at the first column of
        // another page or at the end of the chain.
        for (Column column = page.getFirstColumn(); column != null && column.getPage() == page; column = column.getNextInChain()) {
            column.setState(Column.STATE_NEW);
            column.setOverlapped(false);
            column.setFlowLeader(null);
        }
    }
}
