package com.zennonex.com.spire.doc.packages;

/** The layout of a header or footer story. */
public class HeaderFooterLayout extends StoryLayout {

    public HeaderFooterLayout(DocumentRange layoutRoot) {
        // Adds nothing of its own; the layout root is handed to StoryLayout.
        super(layoutRoot);
    }
}
