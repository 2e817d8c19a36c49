package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.formatting.CommentFormat;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

import java.util.ArrayList;
import java.util.List;

/** A comment: its text body, its author and the marks of the commented range. */
public class Comment extends ParagraphBase implements ICompositeObject {

    private Body body;
    private CommentFormat format;
    private CommentMark commentMarkStart;
    private CommentMark commentMarkEnd;
    private Comment replyTo;
    /**
     * setReplyTo keeps this list in step with each reply's replyTo.
     */
    private List<Comment> replies = new ArrayList<Comment>();
    private int id;

    public Comment(Document document) {
        super(document);
        body = new Body(document, this);
        format = new CommentFormat(this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Comment;
    }

    /** The paragraphs of the comment text. */
    public Body getBody() {
        return body;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        return body.getChildObjects();
    }

    public CommentFormat getFormat() {
        return format;
    }

    public String getAuthor() {
        return format.getAuthor();
    }

    public CommentMark getCommentMarkStart() {
        return commentMarkStart;
    }

    public void setCommentMarkStart(CommentMark value) {
        commentMarkStart = value;
    }

    public CommentMark getCommentMarkEnd() {
        return commentMarkEnd;
    }

    public void setCommentMarkEnd(CommentMark value) {
        commentMarkEnd = value;
    }

    /** The number given to the comment when laid out. */
    public int getId() {
        return id;
    }

    public void setId(int value) {
        id = value;
    }

    /** True when the comment text is empty. */
    public boolean isSimple() {
        // Counts the body's items, so a body holding one empty paragraph is not simple.
        return body.getItems().getCount() == 0;
    }

    public List<Comment> getReplyCommentItems() {
        return replies;
    }

    /** Makes this comment a reply to the given one. */
    public void setReplyTo(Comment parent) {
        // Detaches from the old parent first, so a comment is never listed under two parents.
        if (replyTo != null) {
            replyTo.replies.remove(this);
        }
        replyTo = parent;
        // Null only removes the reply link; setting the same parent again removes and re-adds it,
        // leaving one entry.
        if (parent != null) {
            parent.replies.add(this);
        }
    }

    /** The id of the comment this one replies to, or -1. */
    public int spr_____2575() {
        return replyTo == null ? -1 : replyTo.getFormat().getCommentId();
    }

    /** The story type of comment text. */
    @Override
    public int spr_____127() {
        return 4;
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        super.cloneChildrenFrom(original);
        Comment source = (Comment) original;
        // Deep-copies the text so the clone shares no paragraphs with the source.
        body = (Body) source.body.deepClone();
        body.setOwner(this);
        format = (CommentFormat) source.format.spr____166();
        format.setOwner(this);
        // The copy starts outside any reply thread; the source's replies keep pointing at the
        // source.
        replyTo = null;
        replies = new ArrayList<Comment>();
    }
}
