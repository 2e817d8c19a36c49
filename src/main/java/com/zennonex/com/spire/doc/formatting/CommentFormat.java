package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.ms.System.DateTime;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;

/** The data of a comment: its id and author. */
public class CommentFormat extends FormatBase {

    /**
     * Stays -1 until an id is assigned.
     */
    private int commentId = -1;
    private String author = "";

    public CommentFormat(DocumentSerializable owner) {
        super(owner);
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int value) {
        commentId = value;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String value) {
        // Null becomes an empty string, so getAuthor never returns null.
        author = value == null ? "" : value;
    }

    private DateTime date = DateTime.MinValue;

    /** When the comment was made; MinValue when the document does not say. */
    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime value) {
        date = value;
    }
}
