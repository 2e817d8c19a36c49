package com.zennonex.com.spire.doc.packages;

/** The layout of the text of a comment. */
public class CommentLayout extends StoryLayout {

    public CommentLayout(DocumentRange layoutRoot) {
        // The range passed here is the root of the comment's story; nothing else is held.
        super(layoutRoot);
    }
}
