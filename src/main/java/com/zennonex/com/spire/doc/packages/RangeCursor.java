package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.fields.TextRange;

/**
 * Walks a range of a document in reading order: object by object, and character by character
 * inside text runs. It stands before the range until the first move.
 */
public class RangeCursor {
    private final TextPosition start;
    private final TextPosition end;
    private DocumentObject current;
    private TextPosition position;
    private boolean finished;
    /**
     * Set once the walk reaches the end object. From then on, stepping outside it ends the walk.
     */
    private boolean endEntered;

    public RangeCursor(Span range) {
        this.start = range.getStartPosition();
        this.end = range.getEndPosition();
    }

    public DocumentObject getCurrentNode() {
        return current;
    }

    public TextPosition getPosition() {
        return position;
    }

    /**
     * Moves to the next character of the current text run, or to the next object. A table is
     * entered only when deep is set; a field boundary is stepped over as a whole.
     *
     * @return false once the end of the range is reached
     */
    public boolean moveToNext(boolean deep, boolean boundary) {
        if (finished) {
            return false;
        }
        // The first call places the cursor on the start instead of stepping.
        if (current == null) {
            current = start.getNode();
            // position is advanced in place later, so it is taken from start.copy() rather than
            // start itself.
            position = start.copy();
            // A start without an object gives an empty walk.
            if (current == null) {
                finished = true;
                return false;
            }
            if (position.getOffset() > 0 && position.isAtEnd()) {
                // After the start object: its children lie before the range.
                return step(deep, true);
            }
            return check();
        }
        // Characters are stepped only inside text runs and only when boundary is false. The last
        // character of a run moves on to the next object.
        if (current instanceof TextRange && !boundary
                && position.getOffset() + 1 < TextPosition.lengthOf(current)) {
            position.advance(1);
            return check();
        }
        return step(deep, false);
    }

    private boolean step(boolean deep, boolean skipChildren) {
        DocumentObject next = nextInOrder(current, deep, skipChildren);
        // Leaving the end object, rather than going down into it, ends the range.
        if (endEntered && (next == null || !holds(end.getNode(), next))) {
            finished = true;
            return false;
        }
        // Nothing is left after the last object of the document.
        if (next == null) {
            finished = true;
            return false;
        }
        current = next;
        // Each newly entered object starts at its before-position.
        position = TextPosition.beforeObject(next);
        return check();
    }

    private boolean check() {
        // The end object is marked entered even when its offset stops the walk at once.
        if (current == end.getNode()) {
            endEntered = true;
        }
        // The end offset is exclusive, so the character at it is never visited.
        if (current == end.getNode() && position.getOffset() >= end.getOffset()) {
            finished = true;
            return false;
        }
        return true;
    }

    private static DocumentObject nextInOrder(DocumentObject node, boolean deep, boolean skipChildren) {
        // Children come first unless skipped. Tables are entered only when deep is set, other
        // composites always.
        if (!skipChildren && node.isComposite() && (deep || node.getDocumentObjectType() != DocumentObjectType.Table)
                && node.getChildObjects().getCount() > 0) {
            return node.getChildObjects().get(0);
        }
        // With no child to enter, the next object is the next sibling, or else the next sibling of
        // the nearest owner that has one. Past the last object the result is null.
        while (node != null) {
            DocumentObject sibling = node.getNextSibling();
            if (sibling != null) {
                return sibling;
            }
            node = node.getOwner();
        }
        return null;
    }

    private static boolean holds(DocumentObject ancestor, DocumentObject node) {
        // A node counts as held by itself.
        for (; node != null; node = node.getOwner()) {
            if (node == ancestor) {
                return true;
            }
        }
        return false;
    }
}
