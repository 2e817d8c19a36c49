package com.zennonex.com.spire.doc.packages;

/** The ids of the names of a font's name table, as the keys its names are kept under. */
public final class TableTags {
    public static final Integer FAMILY = 1;
    public static final Integer SUBFAMILY = 2;
    public static final Integer FULL_NAME = 4;

    private TableTags() {
    }

    /** The key of the name id. */
    public static Integer lookup(int nameId) {
        // The key equals the constant of the same id, e.g. lookup(4) equals FULL_NAME.
        return Integer.valueOf(nameId);
    }
}
