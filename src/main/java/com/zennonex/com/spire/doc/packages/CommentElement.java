package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;

/** A comment, or a mark of the range it comments on, as layout follows it. */
public class CommentElement extends StoryContent {
    /** The kind of a comment range. */
    public static final int KIND = 21547;

    private final String author;
    private final boolean simple;
    /**
     * 0 until setId is called.
     */
    private int id;
    private CommentLayout commentLayout;

    /**
     * @param author the author of the comment
     * @param simple whether only the heading of the comment is laid out, not its text
     */
    public CommentElement(DocumentObject node, String author, boolean simple) {
        super(KIND, node, null);
        // A null author is kept as an empty string, so getAuthor never returns null.
        this.author = author == null ? "" : author;
        this.simple = simple;
    }

    /** The layout of the comment's text, a story rooted at this range. */
    @Override
    public StoryLayout getStoryLayout() {
        // Made on the first call and kept, so every call returns the same layout, rooted at this
        // range.
        if (commentLayout == null) {
            commentLayout = new CommentLayout(this);
        }
        return commentLayout;
    }

    public String getAuthor() {
        return author;
    }

    public boolean isSimple() {
        return simple;
    }

    /** The number of the comment in the document. */
    public int getId() {
        return id;
    }

    public void setId(int value) {
        id = value;
    }
}
