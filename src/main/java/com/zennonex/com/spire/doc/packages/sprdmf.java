package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The vertical extents a metafile player drew, in the order drawn. */
public class sprdmf {
    /**
     * Extents keep the order they were drawn in; nothing sorts them.
     */
    private final List<sprkrf> extents = new ArrayList<>();

    /** Adds an extent. */
    public void spr____756(sprkrf extent) {
        extents.add(extent);
    }

    /** The extents. */
    public List<sprkrf> getExtents() {
        // The live list, so changes a caller makes are seen here.
        return extents;
    }
}
