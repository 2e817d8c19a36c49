/*
 * Orders ElementWrapper items by the area (bounds height times width) of their content, putting
 * the larger area first because a smaller area returns 1. SortComparators uses it as the secondary
 * comparator for the One dimension.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Comparator;

public class ByAreaAscending implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ElementWrapper r1 = TypeCast.safeCast(o1, ElementWrapper.class);
        ElementWrapper r2 = TypeCast.safeCast(o2, ElementWrapper.class);
        if (r1 != null && r2 != null) {
            if (!(r1.getContent() instanceof BlankContent) && !(r2.getContent() instanceof BlankContent)) {
                float a1 = r1.getContent().getBounds().getHeight() * r1.getContent().getBounds().getWidth();
                float a2 = r2.getContent().getBounds().getHeight() * r2.getContent().getBounds().getWidth();
                if (FloatCompare.areEqual(a1, a2)) {
                    return 0;
                } else {
                    // Example: areas 6 and 12 give a1 < a2, so 1 is returned and the 12-area item
                    // sorts ahead of the 6-area one.
                    return a1 < a2 ? 1 : -1;
                }
            } else {
                // Blank content on either side compares as equal to anything.
                return 0;
            }
        } else {
            // Reached when TypeCast.safeCast yields null for either argument.
            throw new IllegalArgumentException(MessagesByAreaAscending.decode(""));
        }
    }
}
