package com.zennonex.com.spire.doc;

/**
 * The view a document opens in.
 */
public enum DocumentViewType {
    /**
     * No explicit numbers are given, so code that stores ordinal() depends on this order.
     */
    None,
    Print_Layout,
    Outline_Layout,
    Web_Layout,
    Normal_Layout;
}
