package com.zennonex.com.spire.doc.packages;

/** A character layout setting of a span; {@link #spr__3} is the default. */
public final class sprcpx {
    /** The default setting. */
    public static final sprcpx spr__3 = new sprcpx();

    /** Whether the two settings are the same (two nulls are the same). */
    public static boolean spr_____6859(sprcpx a, sprcpx b) {
        // This class does not override equals, so two non-null settings match only when they are
        // the same object.
        return a == null ? b == null : a.equals(b);
    }
}
