package com.zennonex.com.spire.doc.packages;

/** Helpers of the layout of floating objects. */
public class LayoutHelper {
    private final FlowPart part;
    /**
     * Ranges are grouped by story type, each list in the order added.
     */
    private final java.util.Map<Integer, java.util.List<DocumentRange>> ranges =
            new java.util.HashMap<Integer, java.util.List<DocumentRange>>();

    /** A helper of the layout of the given part. */
    public LayoutHelper(FlowPart part) {
        this.part = part;
    }

    /** The part the helper works for. */
    public FlowPart getPart() {
        return part;
    }

    /** Records the bounds the object takes and hands them back. */
    public static Region createBounds(ValueEncoder encoder, Region bounds) {
        // Hands back the same object it recorded.
        encoder.setRegion(bounds);
        return bounds;
    }

    /** Records a range laid out in the story of the given state. */
    public void addRange(LayoutState state, DocumentRange range) {
        if (range != null) {
            // Null ranges are dropped; a story type's list is made with its first range.
            ranges.computeIfAbsent(state.getStoryType(), k -> new java.util.ArrayList<DocumentRange>()).add(range);
        }
    }

    /** The ranges laid out in stories of the given type, in order. */
    public java.util.List<DocumentRange> getRanges(int storyType) {
        // The live list when one is present, otherwise an immutable empty list.
        return ranges.getOrDefault(storyType, java.util.Collections.<DocumentRange>emptyList());
    }
}
