package com.zennonex.com.spire.doc.formatting;

/** The unit of a preferred width. */
public enum WidthType {
    None,
    Auto,
    Percentage,
    /**
     * A twip is a twentieth of a point, so 1440 twips make an inch.
     */
    Twip
}
