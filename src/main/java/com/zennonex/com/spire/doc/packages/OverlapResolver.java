package com.zennonex.com.spire.doc.packages;

/** Keeps laid-out nodes from overlapping the ones before them. */
public class OverlapResolver {

    /** Moves the nodes after the row down, each below the one before it where they overlap. */
    public static void resolveOverlaps(LayoutRow row) {
        // The row itself is the first reference, so its first following node is kept below it.
        LayoutNode previous = row;
        for (LayoutNode node = row.nextItem(); node != null; node = node.nextItem()) {
            // Nodes only move down, never up. For example, a node at y 100 after a bottom at 120
            // moves to 120, which can push the nodes after it.
            if (node.getY() < previous.getBottom()) {
                node.setY(previous.getBottom());
            }
            previous = node;
        }
    }
}
