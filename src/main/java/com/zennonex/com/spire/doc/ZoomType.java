package com.zennonex.com.spire.doc;

/** How a document view is zoomed. */
public enum ZoomType {
    None(0),
    Full_Page(1),
    Page_Width(2),
    Text_Fit(3);

    private final int value;

    ZoomType(int value) {
        this.value = value;
    }

    public int getValue() {
        // The code only; no lookup from a code back to a constant exists here.
        return value;
    }
}
