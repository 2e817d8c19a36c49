package com.zennonex.com.spire.doc.packages;

public interface RangeProvider {
    /**
     * Gets the value.
     */
    Object getValue();


    /**
     * Creates the range.
     */
    Range createRange(ByteArrayHolder bytes);

    /**
     * Gets the style.
     */
    StyleInfo getStyle();
}
