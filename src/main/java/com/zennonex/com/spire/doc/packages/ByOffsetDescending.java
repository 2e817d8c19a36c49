/*
 * Orders ElementWrapper items by the top of their content bounds, larger top first, the reverse of
 * ByOffsetZ. SortComparators uses it as the secondary comparator for IntMinFlag.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Comparator;

public class ByOffsetDescending implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ElementWrapper r1 = TypeCast.safeCast(o1, ElementWrapper.class);
        ElementWrapper r2 = TypeCast.safeCast(o2, ElementWrapper.class);
        if (r1 != null && r2 != null) {
            if (!(r1.getContent() instanceof BlankContent) && !(r2.getContent() instanceof BlankContent)) {
                if (FloatCompare.areEqual(r1.getContent().getBounds().getTop(), r2.getContent().getBounds().getTop())) {
                    return 0;
                } else {
                    // Example: tops 5 and 12 return 1, so the element with top 12 sorts first.
                    return r1.getContent().getBounds().getTop() < r2.getContent().getBounds().getTop() ? 1 : -1;
                }
            } else {
                // Blank content ties with every element.
                return 0;
            }
        } else {
            // Thrown when TypeCast.safeCast gives null for either argument.
            throw new IllegalArgumentException(MessagesByOffsetDescending.decode(""));
        }
    }
}
