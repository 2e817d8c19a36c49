package com.zennonex.com.spire.doc.packages;

import java.util.HashSet;

/** A set of sector numbers, to find loops in sector chains. */
public class SectorSet {
    private final HashSet<Long> sectors = new HashSet<>();

    /**
     * Adding an id twice keeps one entry. To detect a loop, check contains before adding.
     */
    public void add(long id) {
        sectors.add(id);
    }

    public boolean contains(long id) {
        return sectors.contains(id);
    }
}
