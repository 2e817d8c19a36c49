package com.zennonex.com.spire.doc.packages;

/** The keys of layout attributes: left (spr︴) and top (spr__138) position, list id (spr__12), header text (spr__16). */
public enum sprpyh {
    spr︴,
    spr__138,
    spr__12,
    spr__16
}
