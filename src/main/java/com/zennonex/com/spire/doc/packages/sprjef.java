package com.zennonex.com.spire.doc.packages;

/** Whether the writer is outside a list (spr_) or inside one (spr__5). */
public enum sprjef {
    /**
     * Declared first, so it has ordinal 0.
     */
    spr_,
    spr__5
}
