package com.zennonex.com.spire.doc.packages;

/** The font slot a character is written with. */
public enum sprcmca {
    /** Not yet known. */
    spr__4,
    /** Latin and other left-to-right alphabetic scripts. */
    spr_,
    /** East Asian scripts. */
    spr__2,
    /** Complex (right-to-left and shaping) scripts. */
    spr__3;
}
