package com.zennonex.com.spire.doc.packages;

/** The layout state of a page: the balancer at work on it while it is laid out. */
public class PageLayoutState {
    private ColumnBalancer balancer;

    /** The balancer laying out the page, or null outside of layout. */
    public ColumnBalancer getBalancer() {
        return balancer;
    }

    public void setBalancer(ColumnBalancer value) {
        // Setting null marks the page as outside of layout.
        this.balancer = value;
    }
}
