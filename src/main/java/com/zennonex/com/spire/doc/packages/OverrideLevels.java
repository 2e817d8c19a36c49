package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

/**
 * The overridden levels of a list override: for each, its flags, its start value and its level.
 */
public class OverrideLevels {
    /**
     * The three lists are read by index: add one flag, one start and one level item per overridden
     * level, in the same order.
     */
    private final ArrayList flags = new ArrayList();
    private final ArrayList starts = new ArrayList();
    private final ArrayList levelItems = new ArrayList();

    public void addFlag(IntWrapper flag) {
        flags.add(flag);
    }

    public void addStart(IntWrapper start) {
        starts.add(start);
    }

    public ArrayList getFlags() {
        return flags;
    }

    public ArrayList getStarts() {
        return starts;
    }

    /** The levels ({@link ListLevelItem}), one per overridden level. */
    public ArrayList getLevelItems() {
        return levelItems;
    }
}
