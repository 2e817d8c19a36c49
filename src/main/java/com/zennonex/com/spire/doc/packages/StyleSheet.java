package com.zennonex.com.spire.doc.packages;

/** A sheet of styles; DEFAULT is the sheet nodes start with. */
public class StyleSheet {
    /**
     * One instance shared by every node that starts with it.
     */
    public static final StyleSheet DEFAULT = new StyleSheet();
}
