/*
 * Orders ElementWrapper items by content location, x first and y only to break ties, smaller
 * values first in both. SortComparators uses it as the primary comparator for SignBitCount.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Comparator;

public class ByPosition implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ElementWrapper r1 = TypeCast.safeCast(o1, ElementWrapper.class);
        ElementWrapper r2 = TypeCast.safeCast(o2, ElementWrapper.class);
        if (r1 != null && r2 != null) {
            if (!(r1.getContent() instanceof BlankContent) && !(r2.getContent() instanceof BlankContent)) {
                // The y coordinate is consulted only when FloatCompare.areEqual treats the two x
                // values as equal.
                if (FloatCompare.areEqual(r1.getContent().getLocation().getX(), r2.getContent().getLocation().getX())) {
                    if (FloatCompare.areEqual(r1.getContent().getLocation().getY(), r2.getContent().getLocation().getY())) {
                        return 0;
                    } else {
                        // Only the sign of the difference is used, so the result is always -1 or 1
                        // here. Example: locations (3,5) and (3,8) give dy = -3 and return -1.
                        float dy = r1.getContent().getLocation().getY() - r2.getContent().getLocation().getY();
                        if (dy < 0.0f) {
                            return -1;
                        } else {
                            return 1;
                        }

                    }
                } else {
                    // Example: locations (2,9) and (4,1) give dx = -2 and return -1, because x
                    // decides before y is looked at.
                    float dx = r1.getContent().getLocation().getX() - r2.getContent().getLocation().getX();
                    if (dx < 0.0f) {
                        return -1;
                    } else {
                        return 1;
                    }

                }
            } else {
                // Blank content ties with every element, without looking at location.
                return 0;
            }
        } else {
            // Thrown when TypeCast.safeCast gives null for either argument.
            throw new IllegalArgumentException(MessagesByPosition.decode(""));
        }
    }
}
