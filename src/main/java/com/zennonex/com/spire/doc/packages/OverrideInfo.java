package com.zennonex.com.spire.doc.packages;

/**
 * A list override: the list it refers to and the levels it overrides.
 */
public class OverrideInfo {
    /**
     * The levels array is stored as given, not copied.
     */
    private final int listId;
    private final OverrideLevel[] levels;

    public OverrideInfo(int listId, OverrideLevel[] levels) {
        this.listId = listId;
        this.levels = levels;
    }

    public int getListId() {
        return listId;
    }

    /**
     * Returns the same array, so changes to it show in this override.
     */
    public OverrideLevel[] getLevels() {
        return levels;
    }
}
