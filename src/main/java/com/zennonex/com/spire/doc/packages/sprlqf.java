package com.zennonex.com.spire.doc.packages;

/** How font data is loaded: its outlines and metrics (0), or its glyph table only (3). */
public final class sprlqf {
    public static final int spr_ = 0;
    public static final int spr__3 = 3;

    private sprlqf() {
    }
}
