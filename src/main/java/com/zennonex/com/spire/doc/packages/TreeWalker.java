package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;

/** Walks the objects of a range of a document with a tree cursor, from its first object to its last. */
public class TreeWalker {
    private final Span nodes;
    private TreeCursor cursor;

    public TreeWalker(Span nodes) {
        this.nodes = nodes;
        reset();
    }

    /** Puts the walk back before its first object. */
    public void reset() {
        // This makes a new cursor, so a cursor a caller already holds keeps its own place.
        cursor = new TreeCursor(root());
    }

    private DocumentObject root() {
        DocumentObject first = nodes.getFirst() == null ? null : nodes.getFirst().getNode();
        DocumentObject last = nodes.getEndPosition() == null ? null : nodes.getEndPosition().getNode();
        // If an end is missing, or one object is at both ends, the walk is rooted at the first
        // object; a null first object gives an empty walk.
        if (first == null || last == null || first == last) {
            return first;
        }
        // The walk covers the nearest object holding both ends.
        for (DocumentObject a = first; a != null; a = a.getOwner()) {
            for (DocumentObject b = last; b != null; b = b.getOwner()) {
                if (a == b) {
                    return a;
                }
            }
        }
        // When the two ends share no owner, the walk covers the whole document of the first
        // object.
        return first.getDocument();
    }

    public TreeCursor getCursor() {
        return cursor;
    }

    /**
     * Moves to the next object met; when not {@code byNode}, the children of the object entered
     * are passed over. False at the end of the walk.
     */
    public boolean move(boolean byNode) {
        if (!byNode) {
            cursor.skipNode();
        }
        return cursor.move();
    }

    /** Passes over the children of the object entered and moves on; false at the end of the walk. */
    public boolean skipTo(boolean byNode) {
        // Unlike move, the children of the object entered are always passed over here.
        cursor.skipNode();
        return cursor.move();
    }
}
