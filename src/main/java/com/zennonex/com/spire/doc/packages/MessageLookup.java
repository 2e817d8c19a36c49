package com.zennonex.com.spire.doc.packages;

/** The pivot table a chart is built from: its name and format index. Also hands back hidden strings. */
public class MessageLookup {

    private int index;
    private String name;

    /** Returns the hidden string unchanged. */
    public static String lookup(String s) {
        // The same reference comes back, and null stays null.
        return s;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
