package com.zennonex.com.spire.doc.packages;

/** The start of a hyperlink in the block sequence that document writers visit. */
public class HyperlinkBlock {
    private final String target;

    public HyperlinkBlock(String target) {
        // The target is kept as given; it may be an address or a bookmark name.
        this.target = target;
    }

    /** The address or bookmark the link goes to. */
    public String getTarget() {
        return target;
    }
}
