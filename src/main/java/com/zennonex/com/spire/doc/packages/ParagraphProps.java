package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.AttrCollection;

import java.util.ArrayList;

/** The paragraph properties of a DrawingML list style level, by number, with their run properties (under 17). */
public class ParagraphProps extends AttrCollection {

    /**
     * Key 17 holds the run list, so put(17, ...) replaces that list.
     */
    private static final int KEY_RUNS = 17;

    public void put(int key, Object value) {
        setPropertyValue(key, value);
    }

    @SuppressWarnings("unchecked")
    public void addRun(TextStyle run) {
        ArrayList<TextStyle> runs = (ArrayList<TextStyle>) getPropertyValue(KEY_RUNS);
        // The run list is made on the first run added.
        if (runs == null) {
            runs = new ArrayList<TextStyle>();
            setPropertyValue(KEY_RUNS, runs);
        }
        runs.add(run);
    }
}
