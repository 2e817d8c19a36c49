package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import java.math.BigDecimal;

/** An all group: element particles that may come in any order, each at most once. */
public class ItemCollection extends Element2 {

    /**
     * Filled by callers through getItems; the group starts empty.
     */
    private final ArrayList items = new ArrayList();
    private final BigDecimal minOccurs;
    private final boolean emptiable;

    public ItemCollection(BigDecimal minOccurs, boolean emptiable) {
        this.minOccurs = minOccurs;
        this.emptiable = emptiable;
    }

    /** Whether the group may be left out or empty. */
    public boolean isEmptyTree() {
        // Set at construction and never changed, whatever items are added later.
        return emptiable;
    }

    /** The least number of occurrences of the group. */
    public BigDecimal getName() {
        // As in Item, getName gives minOccurs.
        return minOccurs;
    }

    /** The element particles of the group. */
    public ArrayList getItems() {
        return items;
    }
}
