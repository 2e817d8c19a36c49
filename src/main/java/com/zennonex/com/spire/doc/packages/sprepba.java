package com.zennonex.com.spire.doc.packages;

import java.util.HashSet;
import java.util.Set;

/** A set of int values. */
public class sprepba {

    /**
     * A value already present is kept once; adding it again changes nothing.
     */
    private final Set<Integer> values = new HashSet<Integer>();

    /** True when the set holds the value. */
    public boolean spr___1817(int value) {
        return values.contains(Integer.valueOf(value));
    }

    /** Adds the value. */
    public void spr___1884(int value) {
        values.add(Integer.valueOf(value));
    }
}
