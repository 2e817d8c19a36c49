package com.zennonex.com.spire.doc.packages;

/** Walks the nodes of a line in the order of the text, from a given origin. */
public class NodeWalker {
    private final LayoutLine line;
    private final IntPoint origin;

    public NodeWalker(LayoutLine line, IntPoint origin) {
        this.line = line;
        this.origin = origin;
    }

    /** Gives each node of the line to the collector. */
    public void walk(BoundsCollector collector) {
        // The chain runs on past the line; walking stops at the first node of another line. Every
        // node gets the same origin.
        for (LayoutNode node = line.getFirstNode(); node != null && node.getLinePart() == line; node = node.getNextNode()) {
            collector.add(node, origin);
        }
    }
}
