package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A list of the document: its kind, id and the levels used. */
public class sprkhf {
    private final sprzyh type;
    private final String id;
    /**
     * Levels keep the order they are added in; duplicates and null are not refused.
     */
    private final List<sprggf> levels = new ArrayList<>();

    public sprkhf(sprzyh type, String id) {
        this.type = type;
        this.id = id;
    }

    /** The id. */
    public String spr____203() {
        return id;
    }

    /** The kind. */
    public sprzyh spr__2() {
        return type;
    }

    /** Adds a level. */
    public void spr___2385(sprggf level) {
        levels.add(level);
    }
}
