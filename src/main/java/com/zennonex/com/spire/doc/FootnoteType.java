package com.zennonex.com.spire.doc;

/**
 * Footnote or endnote.
 */
public enum FootnoteType {
    Footnote(0),
    Endnote(1);

    private final int value;

    FootnoteType(int value) {
        this.value = value;
    }

    /**
     * Returns the constant with the given value, or Footnote when none has it.
     */
    public static FootnoteType spr_____936(long value) {
        // The long is compared with the widened int value; any other value, such as 5, falls back
        // to Footnote.
        for (FootnoteType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return Footnote;
    }
}
