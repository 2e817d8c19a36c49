package com.zennonex.com.spire.pdf.conversion;

/** The options of a conversion to a spreadsheet. */
public abstract class XlsxOptions {
    private final boolean showRotatedText;
    private final boolean fitLayout;
    private final boolean fixedLayout;

    /**
     * The flags come in the order showRotatedText, fitLayout, fixedLayout. Swapping two of them
     * still compiles, so check callers when reordering.
     */
    protected XlsxOptions(boolean showRotatedText, boolean fitLayout, boolean fixedLayout) {
        this.showRotatedText = showRotatedText;
        this.fitLayout = fitLayout;
        this.fixedLayout = fixedLayout;
    }

    /** Whether rotated text is kept. */
    public boolean isShowRotatedText() {
        return showRotatedText;
    }

    /** Whether cells are fitted to the layout of the page. */
    public boolean spr___39459() {
        return fitLayout;
    }

    /** Whether the layout of the page is kept fixed. */
    public boolean spr___39458() {
        return fixedLayout;
    }
}
