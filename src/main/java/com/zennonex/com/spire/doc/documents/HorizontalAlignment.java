package com.zennonex.com.spire.doc.documents;

/**
 * Paragraph alignment.
 */
public enum HorizontalAlignment {
    Left,
    Center,
    Right,
    Justify,
    Distribute,
    Medium_Kashida,
    Hight_Kashida,
    Low_Kashida,
    Thai_Distribute;

    /**
     * Returns the name of the given constant.
     */
    public static String getName(HorizontalAlignment alignment) {
        // Returns the spelling as declared, e.g. "Hight_Kashida"; a null alignment throws
        // NullPointerException.
        return alignment.name();
    }

    /**
     * Returns the name of the given constant.
     */
    public static String ToString(HorizontalAlignment alignment) {
        // Same result as getName.
        return alignment.name();
    }
}
