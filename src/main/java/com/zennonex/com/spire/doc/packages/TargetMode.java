package com.zennonex.com.spire.doc.packages;

/** Where the target of a relationship is, and the automatic colour marker of run properties. */
public final class TargetMode {
    public static final int INTERNAL = 0;
    public static final int EXTERNAL = 1;
    /** Marks a colour that is chosen automatically. */
    public static final int AUTOMATIC = -1;

    private TargetMode() {
    }
}
