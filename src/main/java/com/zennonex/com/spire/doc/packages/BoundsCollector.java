package com.zennonex.com.spire.doc.packages;

/** Gathers the rectangle taken by the nodes of a line. */
public class BoundsCollector {
    private final LayoutLine line;
    /**
     * The edges start inverted so the first add sets all four. Left still above right means
     * nothing was added.
     */
    private int left = Integer.MAX_VALUE;
    private int top = Integer.MAX_VALUE;
    private int right = Integer.MIN_VALUE;
    private int bottom = Integer.MIN_VALUE;

    public BoundsCollector(LayoutLine line) {
        this.line = line;
    }

    public LayoutLine getLine() {
        return line;
    }

    /** Adds the box of a node, placed from the given origin. */
    public void add(LayoutNode node, IntPoint origin) {
        // The horizontal extent uses the node's left and right. The vertical extent uses its Y and
        // height.
        left = Math.min(left, origin.getX() + node.getLeft());
        right = Math.max(right, origin.getX() + node.getRight());
        top = Math.min(top, origin.getY() + node.getY());
        bottom = Math.max(bottom, origin.getY() + node.getY() + node.getHeight());
    }

    /** The rectangle of the nodes added, as a layout result. */
    public Result getResult() {
        // With no nodes added, the result is the empty rectangle at 0,0, not one built from the
        // starting extremes.
        if (left > right) {
            return new Result(new BoundsRect(0, 0, 0, 0));
        }
        // For example, nodes spanning 10 to 40 and 30 to 70 give x 10 and width 60.
        return new Result(new BoundsRect(left, top, right - left, bottom - top));
    }

    /** The rectangle taken by the nodes of a line. */
    public static final class Result extends LayoutResult {
        private final BoundsRect bounds;

        Result(BoundsRect bounds) {
            this.bounds = bounds;
        }

        public BoundsRect getBounds() {
            return bounds;
        }
    }
}
