package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A point of a multi-level category sequence: the texts of its levels. */
public class SeriesItem {

    private final int index;
    private final List<String> texts = new ArrayList<String>();

    public SeriesItem(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /** Adds the text of one more level. */
    public void setText(String value) {
        // Each call appends, so the levels keep the order of the calls, and calling again adds a
        // level instead of replacing the last one.
        texts.add(value);
    }

    public List<String> getTexts() {
        // Returns the live list, so changes to it show up in the item.
        return texts;
    }
}
