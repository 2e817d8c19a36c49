package com.zennonex.com.spire.doc;

/**
 * Where exported HTML keeps its style sheet.
 */
public enum CssStyleSheetType {
    /**
     * The styles go to a file of their own; Internal keeps them inside the HTML.
     */
    External,
    Internal;
}
