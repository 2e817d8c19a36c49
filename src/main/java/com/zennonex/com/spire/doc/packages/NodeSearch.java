package com.zennonex.com.spire.doc.packages;

/** Searches of the layout tree. */
public class NodeSearch {

    /**
     * The first node of the given class met walking from {@code start} through its descendants and
     * then its following siblings, depth first; or null.
     */
    public static <T> T findFirst(LayoutNode start, Class<T> type) {
        // Pre-order: a node is tested before its children, and its children before its next
        // sibling.
        for (LayoutNode node = start; node != null; node = node.nextItem()) {
            if (type.isInstance(node)) {
                return type.cast(node);
            }
            // A node with no children gives null at once. Recursion depth follows tree depth.
            T found = findFirst(node.firstItem(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first node with a character from {@code from} on, up to {@code end} at most; or null. */
    public static LayoutNode findNextVisible(LayoutNode from, LayoutNode end) {
        for (LayoutNode node = from; node != null; node = node.getNextNode()) {
            if (node.getCharType() != 0) {
                return node;
            }
            // end is tested after the visible check, so end itself can be returned. A null end
            // walks to the end of the chain.
            if (node == end) {
                break;
            }
        }
        return null;
    }

    /** The first node with a character from {@code from} back, down to {@code start} at most; or null. */
    public static LayoutNode findPreviousVisible(LayoutNode from, LayoutNode start) {
        for (LayoutNode node = from; node != null; node = node.getPreviousNode()) {
            if (node.getCharType() != 0) {
                return node;
            }
            // start is tested after the visible check, so start itself can be returned.
            if (node == start) {
                break;
            }
        }
        return null;
    }
}
