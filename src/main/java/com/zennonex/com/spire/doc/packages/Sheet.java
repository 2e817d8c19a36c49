package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The style sheet: style definitions by index (istd). */
public class Sheet {

    /**
     * A style's position in the list is its index, so removing an entry renumbers every entry
     * after it.
     */
    private final List<LpStd> items = new ArrayList<LpStd>();

    public List<LpStd> getItems() {
        return items;
    }
}
