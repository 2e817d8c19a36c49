/*
 * Represents one end of a commented range as a paragraph item. The start-or-end type is fixed when
 * the mark is built, while the comment id that ties it to a comment is set later.
 */
package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.fields.ParagraphBase;

/** The start or end mark of a commented range. */
public class CommentMark extends ParagraphBase {

    private final CommentMarkType type;
    /**
     * Stays -1 until setCommentId assigns an id.
     */
    private int commentId = -1;

    public CommentMark(Document document, CommentMarkType type) {
        super(document);
        this.type = type;
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Comment_Mark;
    }

    public CommentMarkType getType() {
        return type;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int value) {
        commentId = value;
    }
}
