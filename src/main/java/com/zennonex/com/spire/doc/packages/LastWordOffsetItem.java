package com.zennonex.com.spire.doc.packages;

/**
 * A BX entry of a paragraph FKP: the offset, in 2-byte words from the start of the page, of the
 * paragraph's properties.
 */
public class LastWordOffsetItem {

    /**
     * Counted in words, not bytes: 32 means byte 64 of the page.
     */
    public final int wordOffset;

    public LastWordOffsetItem(int wordOffset) {
        this.wordOffset = wordOffset;
    }
}
