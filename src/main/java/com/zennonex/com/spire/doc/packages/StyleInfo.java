package com.zennonex.com.spire.doc.packages;

/** The CSS class name and declarations exported for a style. */
public class StyleInfo {
    private final String name;
    private final String css;

    public StyleInfo(String name, String css) {
        // Both values are stored as given, with no check.
        this.name = name;
        this.css = css;
    }

    public String getName() {
        return name;
    }

    public String getCss() {
        return css;
    }
}
