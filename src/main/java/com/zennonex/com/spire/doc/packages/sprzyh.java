package com.zennonex.com.spire.doc.packages;

/** The kind of a list: bulleted (spr_) or numbered (spr__5). */
public enum sprzyh {
    /**
     * Code using ordinal() or values() depends on this order, so new kinds go at the end.
     */
    spr_,
    spr__5
}
