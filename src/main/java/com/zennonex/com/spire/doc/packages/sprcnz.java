package com.zennonex.com.spire.doc.packages;

/** The variants of a symbology: spr__1 plain, spr__3 and spr__4 append a check character. */
public enum sprcnz {
    spr__1,
    spr__3,
    spr__4
}
