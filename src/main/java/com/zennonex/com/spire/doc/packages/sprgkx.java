package com.zennonex.com.spire.doc.packages;

/** How the pages of a document are laid on the printed sheets, as a settings element names it. */
public enum sprgkx {
    /**
     * Each constant stands for one way the settings element can name.
     */
    spr_,
    spr__2,
    spr__3,
    spr__14;
}
