package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.fields.Comment;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Follows a layout for revision and comment tracking: the ranges laid out for paragraphs, and the
 * texts of comments, walked once the main walk ends.
 */
public class LayoutTracker {
    private final Document document;
    private final LayoutOptions options;
    private final Deque<TreeWalker> pending = new ArrayDeque<TreeWalker>();
    /**
     * Identity maps: two paragraphs or comments that are equal but distinct keep their own
     * entries.
     */
    private final Map<Paragraph, LayoutRange> layouts = new IdentityHashMap<Paragraph, LayoutRange>();
    private final Map<Comment, RevisionInfo> revisions = new IdentityHashMap<Comment, RevisionInfo>();

    public LayoutTracker(Document document, LayoutOptions options) {
        this.document = document;
        this.options = options;
    }

    public Document getDocument() {
        return document;
    }

    /** The walker to go on with: the one given. */
    public TreeWalker refresh(TreeWalker walker) {
        return walker;
    }

    /** The next walk waiting (the text of a comment met), taken off the queue; or null. */
    public TreeWalker getFallback() {
        // Null when nothing waits; the walks come out in the order their comments were met.
        return pending.poll();
    }

    /** Queues the text of a comment to be walked when the main walk ends. */
    public void onComment(CommentElement element, Comment comment) {
        if (options.getFeatures().isShowingRevisions() && comment.getBody() != null) {
            // The span starts and ends at the body of the comment; comments without a body, or met
            // while revisions are hidden, are skipped.
            pending.add(new TreeWalker(new Span(comment.getBody(), comment.getBody())));
        }
    }

    /** Records the range a paragraph was laid out as. */
    public void onLayout(LayoutRange range, int storyType, Paragraph paragraph) {
        // A later layout of the same paragraph replaces the range kept before; the story type is
        // not kept.
        layouts.put(paragraph, range);
    }

    /** The range the paragraph was laid out as, or null. */
    public LayoutRange getLayout(Paragraph paragraph) {
        return layouts.get(paragraph);
    }

    /** The revision a comment was made in (none unless one was recorded). */
    public RevisionInfo getRevisionInfo(Comment comment) {
        RevisionInfo info = revisions.get(comment);
        // When nothing was recorded, a new empty RevisionInfo is made on each call and not stored,
        // so changes made to it are lost.
        return info != null ? info : new RevisionInfo(null);
    }

    /** Records the revision a comment was made in. */
    public void setRevisionInfo(Comment comment, RevisionInfo info) {
        revisions.put(comment, info);
    }
}
