package com.zennonex.com.spire.doc.packages;

/** The render modes of a 3-D shape (property 713). */
public final class sprxky {
    /** Wire frame. */
    public static final RenderModeCodes spr__2 = RenderModeCodes.fromCode(1);
    /** Solid. */
    public static final RenderModeCodes spr__4 = RenderModeCodes.fromCode(0);

    /**
     * Constants only; the class cannot be instantiated.
     */
    private sprxky() {
    }
}
