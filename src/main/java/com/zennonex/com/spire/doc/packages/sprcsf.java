package com.zennonex.com.spire.doc.packages;

/** The blend modes of the graphics state. */
public enum sprcsf {
    spr_,
    spr__,
    spr__2,
    spr__4,
    spr__5,
    spr__6,
    spr__7,
    spr__8,
    spr__9,
    spr__10,
    spr__11,
    spr__12,
    spr__13,
    spr__14,
    spr__16,
    spr︴
}
