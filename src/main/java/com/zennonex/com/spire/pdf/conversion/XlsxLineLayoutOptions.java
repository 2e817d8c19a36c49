package com.zennonex.com.spire.pdf.conversion;

/** Spreadsheet conversion options that lay cells out by the ruling lines of the page. */
public class XlsxLineLayoutOptions extends XlsxOptions {
    private final boolean lineLayout;

    public XlsxLineLayoutOptions(boolean showRotatedText, boolean fitLayout, boolean fixedLayout, boolean lineLayout) {
        super(showRotatedText, fitLayout, fixedLayout);
        // Only this subclass carries the line-layout flag; XlsxTextLayoutOptions has none.
        this.lineLayout = lineLayout;
    }

    /** Whether the ruling lines of the page make the cells. */
    public boolean spr___39460() {
        return lineLayout;
    }
}
