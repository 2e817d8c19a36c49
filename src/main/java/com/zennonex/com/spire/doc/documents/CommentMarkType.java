package com.zennonex.com.spire.doc.documents;

/**
 * Start or end of a commented range.
 */
public enum CommentMarkType {
    Comment_Start,
    Comment_End;
}
