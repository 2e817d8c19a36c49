package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;

/**
 * A cursor that walks a tree of document objects depth first. Each object is met when entered;
 * an object with children is met again when exited, after its children.
 */
public class TreeCursor {
    private final DocumentObject root;
    private DocumentObject node;
    /**
     * True while the cursor is on an object being entered, false while it is on one being exited.
     */
    private boolean entering;
    private boolean started;
    private int offset;

    /** A cursor before the given object, the root of the walk. */
    public TreeCursor(DocumentObject root) {
        this.root = root;
    }

    /** The object the cursor is on. */
    public DocumentObject getNode() {
        return node;
    }

    public boolean isEntering() {
        return started && entering;
    }

    public boolean isExiting() {
        return started && !entering;
    }

    /** How far into the text of the object layout has got (for an object split into parts). */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    /** Moves to the next object met; false at the end of the walk. */
    public boolean move() {
        // Every move resets the offset, so a layout position inside one object never carries over
        // to the next.
        offset = 0;
        if (!started) {
            started = true;
            node = root;
            entering = true;
            // A null root gives an empty walk, and later moves return false because node stays
            // null.
            return root != null;
        }
        if (node == null) {
            return false;
        }
        if (entering && node.getChildObjects().getCount() > 0) {
            node = node.getChildObjects().get(0);
            return true;
        }
        // A leaf that is not composite is met only once, and the cursor goes straight on to its
        // sibling or owner.
        if (entering && node.getChildObjects().getCount() == 0 && !node.isComposite()) {
            return leave(node);
        }
        // A composite object with no children is still met a second time, when exited.
        if (entering) {
            entering = false;
            return true;
        }
        return leave(node);
    }

    private boolean leave(DocumentObject left) {
        // The walk never leaves the root, since the root's siblings and owner lie outside it.
        if (left == root) {
            node = null;
            return false;
        }
        DocumentObject next = left.getNextSibling();
        if (next != null) {
            node = next;
            entering = true;
            return true;
        }
        // With no next sibling the cursor climbs to the owner, which is then met as it exits.
        node = left.getOwner();
        entering = false;
        return node != null;
    }

    /** Passes over the children of the object entered: the cursor goes to where it exits. */
    public void skipNode() {
        if (!started || node == null || !entering) {
            return;
        }
        // Only objects that would be met on exit are turned to exiting. A plain leaf stays
        // entering, so the next move passes on to its sibling.
        if (node.getChildObjects().getCount() > 0 || node.isComposite()) {
            entering = false;
        }
    }

    /** Goes (back) into the children of the object: the cursor is put before its first child. */
    public void descend() {
        // Only an object with children is re-entered; for any other object this does nothing.
        if (node != null && node.getChildObjects().getCount() > 0) {
            entering = true;
        }
    }

    /**
     * Moves on to the next object the walk takes: objects are met when entered when
     * {@code entering}, their children are walked when {@code descend}, and composite objects are
     * met again when exited when {@code exiting}. Fields and hidden text are walked like any other
     * object. False at the end of the walk.
     */
    public boolean canEnter(Document document, boolean entering, boolean descend, boolean exiting,
            boolean fields, boolean hidden) {
        while (true) {
            // When not descending, the children of the object entered are skipped. If exits are
            // wanted, the same object is returned at its exit without moving.
            if (started && node != null && this.entering && !descend) {
                skipNode();
                if (!this.entering && exiting) {
                    offset = 0;
                    return true;
                }
            }
            if (!move()) {
                return false;
            }
            // Objects met in a state the caller did not ask for are passed over, and the loop
            // moves again.
            if ((this.entering && entering) || (!this.entering && exiting)) {
                return true;
            }
        }
    }
}
