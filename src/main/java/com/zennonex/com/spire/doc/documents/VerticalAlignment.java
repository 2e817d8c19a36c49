package com.zennonex.com.spire.doc.documents;

/**
 * Vertical alignment of cell content.
 */
public enum VerticalAlignment {
    Top,
    Middle,
    Bottom;

    /**
     * Returns the name of the given constant.
     */
    public static String getName(VerticalAlignment alignment) {
        // Gives the declared name, such as Middle; a null alignment throws NullPointerException.
        return alignment.name();
    }
}
