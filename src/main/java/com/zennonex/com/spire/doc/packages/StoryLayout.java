package com.zennonex.com.spire.doc.packages;

/** The layout of a story (a header, a footer, a comment): the range at its root. */
public class StoryLayout {
    private final DocumentRange layoutRoot;

    public StoryLayout(DocumentRange layoutRoot) {
        this.layoutRoot = layoutRoot;
    }

    public DocumentRange getLayoutRoot() {
        return layoutRoot;
    }
}
