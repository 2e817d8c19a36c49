package com.zennonex.com.spire.doc;

/**
 * Outline level of a paragraph.
 */
public enum OutlineLevel {
    Level_1,
    Level_2,
    Level_3,
    Level_4,
    Level_5,
    Level_6,
    Level_7,
    Level_8,
    Level_9,
    Body;

    /**
     * Returns the level of the given zero-based index (0 to 8 for the levels, 9 for body text).
     */
    public static OutlineLevel fromIndex(int index) {
        // Indexes 0 to 9 are accepted, with 9 being Body. Anything else throws rather than falling
        // back to Body.
        if (index < 0 || index >= values().length) {
            throw new IllegalArgumentException("index");
        }
        return values()[index];
    }
}
