package com.zennonex.com.spire.doc.packages;

/** A named style of an OpenDocument style sheet. */
public class StyleNode {
    private String styleName;

    /** The name of the style this one is based on (or that it names), or null. */
    public String getStyleName() {
        // Null until set.
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }
}
