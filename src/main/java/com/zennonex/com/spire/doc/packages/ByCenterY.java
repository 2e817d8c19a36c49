/*
 * Orders ElementWrapper items by the y coordinate of their content center, smaller y first.
 * SortComparators uses it as the primary comparator for NegativeOne.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Comparator;

public class ByCenterY implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ElementWrapper r1 = TypeCast.safeCast(o1, ElementWrapper.class);
        ElementWrapper r2 = TypeCast.safeCast(o2, ElementWrapper.class);
        if (r1 != null && r2 != null) {
            if (!(r1.getContent() instanceof BlankContent) && !(r2.getContent() instanceof BlankContent)) {
                if (FloatCompare.areEqual(r1.getContent().getCenter().getY(), r2.getContent().getCenter().getY())) {
                    return 0;
                } else {
                    // Example: center y values 4 and 9 return -1, so the element at y 4 sorts
                    // first.
                    return r1.getContent().getCenter().getY() < r2.getContent().getCenter().getY() ? -1 : 1;
                }
            } else {
                // Blank content ties with every element.
                return 0;
            }
        } else {
            // Thrown when TypeCast.safeCast gives null for either argument.
            throw new IllegalArgumentException(MessagesCell.decode(""));
        }
    }
}
