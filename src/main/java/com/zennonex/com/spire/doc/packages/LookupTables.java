package com.zennonex.com.spire.doc.packages;

/** The labels layout puts before the text of comments (hidden strings). */
public class LookupTables {

    /** The label before the number of a comment. */
    public static String commentPrefix() {
        return MessageStrings.decodeXor("");
    }

    /** The label of a comment deleted in a revision. */
    public static String deletedCommentPrefix() {
        return MessageStrings.decodeXor("");
    }

    /** The label of a comment made in a revision. */
    public static String revisionCommentPrefix() {
        return MessageStrings.decodeXor("");
    }
}
