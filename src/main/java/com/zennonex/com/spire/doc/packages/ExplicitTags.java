/*
 * 0x80 sets the top two bits of a tag byte to 10, the context-specific class.
 */
package com.zennonex.com.spire.doc.packages;

/** ASN.1 tag class bits. */
public enum ExplicitTags {
    CONTEXT_SPECIFIC_TAG(0x80);

    private final int value;

    ExplicitTags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
