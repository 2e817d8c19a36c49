package com.zennonex.com.spire.doc.packages;

/** A logical pen: its style, width (a point whose x counts) and colour reference. */
public class LogPen {
    public int spr_;
    /**
     * Starts as a new instance, never null unless reassigned.
     */
    public sprane spr__2 = new sprane();
    public int spr__3;
}
