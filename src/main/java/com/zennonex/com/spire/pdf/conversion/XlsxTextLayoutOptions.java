package com.zennonex.com.spire.pdf.conversion;

/** Spreadsheet conversion options that lay cells out by the text of the page. */
public class XlsxTextLayoutOptions extends XlsxOptions {

    public XlsxTextLayoutOptions(boolean showRotatedText, boolean fitLayout, boolean fixedLayout) {
        // This adds nothing beyond the three shared flags.
        super(showRotatedText, fitLayout, fixedLayout);
    }
}
