package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.RelativeVerticalPosition;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;

/**
 * An object of the layout that text may wrap around (a floating shape, a frame): the item it comes
 * from, how it is placed, the node it lies in and the area it takes.
 */
public abstract class ValueEncoder {
    private final ColumnItem partition;
    private final WrapProps placement;
    private final LayoutNode parent;
    private final ColumnItem frame;
    private Region region;

    /**
     * @param partition the item the object comes from
     * @param placement how the object is placed and wrapped
     * @param parent the node the object lies in
     * @param frame the frame item of the object
     */
    protected ValueEncoder(ColumnItem partition, WrapProps placement, LayoutNode parent, ColumnItem frame) {
        this.partition = partition;
        this.placement = placement;
        this.parent = parent;
        this.frame = frame;
    }

    public ColumnItem getPartition() {
        return partition;
    }

    public WrapProps getPlacement() {
        return placement;
    }

    public LayoutNode getParent() {
        return parent;
    }

    public ColumnItem getFrame() {
        return frame;
    }

    /** The kind of the object (25604 a floating shape, 21595 a frame). */
    public abstract int getKind();

    /** The area the object takes, worked out when first asked. */
    public Region getRegion() {
        // Computed once and cached. setRegion replaces the cache, and setting null makes the next
        // call compute again.
        if (region == null) {
            try {
                region = computeBounds();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return region;
    }

    /** Records the area the object takes. */
    public void setRegion(Region value) {
        region = value;
    }

    /** The area text keeps out of: the area of the object with its wrapping applied. */
    public Region getItemBounds() {
        return applyWrapping(getRegion());
    }

    /** Whether text wraps around the object now: it has been placed and it wraps text. */
    public boolean isWrapActive() {
        // Reads the field, not getRegion, so it never triggers computeBounds. An object not yet
        // placed does not wrap.
        return region != null && needsWrap();
    }

    /** Whether the object lies in a text box rather than in the body of the page. */
    public boolean isNested() {
        if (parent == null) {
            return false;
        }
        // Checks the parent first, then its section. Either having node type 16 makes the object
        // nested.
        if (parent.getNodeType() == 16) {
            return true;
        }
        ShapeNode story = parent.getSection();
        return story != null && story.getNodeType() == 16;
    }

    /** Whether the object moves with the text it is anchored in. */
    public boolean isAnchoredInFlow() {
        RelativeVerticalPosition relative = placement.getVerticalRelative();
        // Any other vertical reference, or null, counts as not moving with the text.
        return relative == RelativeVerticalPosition.Paragraph || relative == RelativeVerticalPosition.Line;
    }

    /** Whether text flows around the object (on its sides, or above and below it). */
    protected boolean isFlowingAroundTextInternal2() {
        TextWrappingStyle style = placement.getWrapStyle();
        // Any other wrap style, or null, gives false.
        return style == TextWrappingStyle.Square || style == TextWrappingStyle.Tight
                || style == TextWrappingStyle.Through || style == TextWrappingStyle.Top_And_Bottom;
    }

    /** Where the node lies on the page: its place added to the places of the nodes above it. */
    protected IntPoint getBaseOffsetOf(LayoutNode node) {
        int x = 0;
        int y = 0;
        // Adds the node's own place to every ancestor's. The chain has to end in a null parent, or
        // the loop never stops.
        for (LayoutNode n = node; n != null; n = n.getParent()) {
            x += n.getX();
            y += n.getY();
        }
        return new IntPoint(x, y);
    }

    /**
     * How far the object, of the given width at x, moves sideways to take its alignment in the
     * width of the page of the story it lies in.
     */
    protected int computeLeftOffset(int width, int x) {
        ShapeNode story = parent == null ? null : parent.getSection();
        int pageWidth = story == null ? 0 : story.getPageWidth();
        // No shift without both a positive page width and an alignment.
        if (pageWidth <= 0 || placement.getHAlign() == null) {
            return 0;
        }
        switch (placement.getHAlign()) {
        case Right:
            // Example: page 600, width 100, x 50 gives 450, which puts the right edge at the page
            // edge.
            return pageWidth - width - x;
        case Center:
            // Example: page 600, width 100, x 50 gives 200, which puts the object at 250, centred.
            return (pageWidth - width) / 2 - x;
        default:
            // Any other alignment keeps x as it is.
            return 0;
        }
    }

    /**
     * How far the object, of the given height at y, moves down: an object that moves with its
     * anchor is put at the anchor's offset.
     */
    protected int computeTopOffsetInternal(int height, int y) throws Exception {
        // Only the anchor offset counts here; height and y are not used.
        return isAnchoredInFlow() ? computeAnchorOffset() : 0;
    }

    /** The horizontal span of the object: its left and its right edge. */
    public IntPoint computeLocation() {
        Region bounds = getRegion();
        // The first value is the left edge and the second the right edge, not x and y.
        return new IntPoint(bounds.getX(), bounds.getRight());
    }

    /**
     * The origin of a run of text that must not overlap the object: when the text from
     * {@code lengthBeforeOrigin} before the origin up to it meets the object, it moves to the
     * object's right edge.
     */
    public int adjustOrigin(int origin, int lengthBeforeOrigin) {
        // Tests against the area after wrapping, not the bare region.
        Region bounds = getItemBounds();
        // Example: the object spans 100 to 200. Origin 150 with length 80 covers 70 to 150 and
        // moves to 200. Origin 300 stays.
        if (origin > bounds.getX() && origin - lengthBeforeOrigin < bounds.getRight()) {
            return bounds.getRight();
        }
        return origin;
    }

    public abstract int getExtraSpacing();

    public abstract Region applyWrapping(Region bounds);

    public abstract void refresh();

    public abstract boolean isPositioned();

    public abstract Region computeBounds() throws Exception;

    public abstract boolean needsWrap();

    public abstract boolean flowsAroundText();

    public abstract int computeAnchorOffset() throws Exception;

    public abstract int getRightOffset();

    public abstract int getFontHeight();

    public abstract void clear();

    public abstract Region getOwnBounds();
}
