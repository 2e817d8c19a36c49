package com.zennonex.com.spire.doc.packages;

/** Draws a part of the flow of text: it keeps the part it draws. */
public class RenderHelper {
    private final FlowPart part;

    public RenderHelper(FlowPart part) {
        // The part is fixed for the life of this helper.
        this.part = part;
    }

    /** The part drawn. */
    public FlowPart getPart() {
        return part;
    }
}
