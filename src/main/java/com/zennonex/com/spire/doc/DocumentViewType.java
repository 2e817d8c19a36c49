package com.zennonex.com.spire.doc;

/**
 * The view a document opens in.
 */
public enum DocumentViewType {
    Normal_Layout;
}
