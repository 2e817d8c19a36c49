package com.zennonex.com.spire.doc.packages;

/** The text rendering modes a page renderer draws generated appearances with. */
public final class RenderingMode {

    /** Generated field appearances: the text is filled. */
    public static final TextRenderMode APPEARANCE = TextRenderMode.FILL;

    /**
     * This class holds constants only.
     */
    private RenderingMode() {
    }
}
