package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;

/** A comment, or a mark of the range it comments on, as layout follows it. */
public class CommentElement extends DocumentRange {
    /** The kind of a comment range. */
    public static final int KIND = 21547;

    private final String author;
    private final boolean simple;
    private int id;

    /**
     * @param author the author of the comment
     * @param simple whether only the heading of the comment is laid out, not its text
     */
    public CommentElement(DocumentObject node, String author, boolean simple) {
        super(KIND, node);
        this.author = author == null ? "" : author;
        this.simple = simple;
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
