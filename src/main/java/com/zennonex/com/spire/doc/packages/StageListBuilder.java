package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** Collects the values of an ASN.1 SEQUENCE in order. */
public class StageListBuilder {

    private final List<Handler> items = new ArrayList<>();

    public void add(Handler item) {
        items.add(item);
    }

    /**
     * Returns the live list, not a copy.
     */
    List<Handler> getItems() {
        return items;
    }
}
