package com.zennonex.com.spire.doc.packages;

/**
 * One level of a list override: its flags, its start-at value and its replacement level.
 */
public class OverrideLevel {
    /**
     * All fields are final; only the level object they point to can change.
     */
    private final int flag;
    private final int start;
    private final ListLevel level;

    public OverrideLevel(int flag, int start, ListLevel level) {
        this.flag = flag;
        this.start = start;
        this.level = level;
    }

    public int getFlag() {
        return flag;
    }

    public int getStart() {
        return start;
    }

    public ListLevel getLevel() {
        return level;
    }
}
