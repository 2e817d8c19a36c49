package com.zennonex.com.spire.doc.packages;

/**
 * The stories of a binary word processing document, in the order their character positions follow one another
 * in the document-wide CP space (main text, footnotes, headers, comments, endnotes, text boxes,
 * header text boxes).
 */
public enum sprgeba {
    /** Main text. */
    spr__4,
    /** Footnotes. */
    spr__14,
    /** Headers and footers. */
    spr__16,
    /** Comments. */
    spr__6,
    /** Endnotes. */
    spr_,
    /** Text boxes of the main text. */
    spr__2,
    /** Text boxes of the headers and footers. */
    spr__3;
}
