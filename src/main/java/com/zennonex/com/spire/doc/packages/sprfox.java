package com.zennonex.com.spire.doc.packages;

/** A font setting of a span; {@link #spr__16} is the default. */
public final class sprfox {
    /** The default setting. */
    public static final sprfox spr__16 = new sprfox();
}
