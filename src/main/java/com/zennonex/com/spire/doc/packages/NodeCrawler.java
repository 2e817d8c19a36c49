package com.zennonex.com.spire.doc.packages;

/** A cursor over the nodes of a story in the order of the text. */
public class NodeCrawler {
    private LayoutNode current;

    public NodeCrawler(LayoutNode start) {
        this.current = start;
    }

    /** A cursor at the same place, moving on its own. */
    public NodeCrawler copy() {
        // Shares the node, not the position: moving the copy leaves this cursor where it is.
        return new NodeCrawler(current);
    }

    /** Puts the cursor on the node. */
    public void moveTo(LayoutNode node) {
        current = node;
    }

    /** Moves to the next node; false, leaving the cursor where it is, when there is none. */
    public boolean moveNext() {
        // A cursor on null never moves, and moveNext keeps returning false.
        if (current == null || current.getNextNode() == null) {
            return false;
        }
        current = current.getNextNode();
        return true;
    }

    /** The node the cursor is on. */
    public LayoutNode getCurrent() {
        return current;
    }
}
