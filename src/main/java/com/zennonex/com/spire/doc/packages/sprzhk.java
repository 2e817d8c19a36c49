package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The rectangles of a region record, in logical units. */
public class sprzhk {
    private final List<sprqgv> rects = new ArrayList<>();

    /** Reads region data: its header (size, type, count, data size, bounds), then the rectangles. */
    public void spr___18408(sprrpk reader) {
        // Size and type are read and dropped; only the count is kept.
        reader.spr___2666();
        reader.spr___2666();
        int count = reader.spr___2666();
        reader.spr___2666();
        // The bounds rectangle is read past and not stored.
        reader.spr___19537();
        // A count of 0 or less adds no rectangles.
        for (int i = 0; i < count; i++) {
            rects.add(reader.spr___19537());
        }
    }

    /** The rectangles. */
    public List<sprqgv> getRects() {
        return rects;
    }
}
