package com.zennonex.com.spire.doc.packages;

/**
 * The note separators stored before the section headers in the header story, in stored order:
 * footnote separator, footnote continuation separator, footnote continuation notice, endnote
 * separator, endnote continuation separator, endnote continuation notice.
 */
public enum sprhoca {
    /**
     * The constants follow the stored order, so ordinal 0 is the first separator stored.
     */
    spr__4,
    spr__12,
    spr__14,
    spr__2,
    spr__5,
    spr__15;
}
