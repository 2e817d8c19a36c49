/*
 * Orders ElementWrapper items by the height-to-width ratio of their content bounds, smaller ratio
 * first. SortComparators uses it as the secondary comparator for ScaleBits, with ByRatioDescending
 * as the primary.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Comparator;

public class ByRatio implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ElementWrapper r1 = TypeCast.safeCast(o1, ElementWrapper.class);
        ElementWrapper r2 = TypeCast.safeCast(o2, ElementWrapper.class);
        if (r1 != null && r2 != null) {
            // The blank check comes first, so blank content returns 0 without its bounds ever
            // being tested for emptiness.
            if (!(r1.getContent() instanceof BlankContent) && !(r2.getContent() instanceof BlankContent)) {
                // Empty bounds would make the height/width ratio meaningless.
                if (!r1.getContent().getBounds().isEmpty() && !r2.getContent().getBounds().isEmpty()) {
                    // Example: bounds 20 high and 10 wide give a ratio of 2.
                    float rt1 = r1.getContent().getBounds().getHeight() / r1.getContent().getBounds().getWidth();
                    float rt2 = r2.getContent().getBounds().getHeight() / r2.getContent().getBounds().getWidth();
                    if (FloatCompare.areEqual(rt1, rt2)) {
                        return 0;
                    } else {
                        // Example: ratios 0.5 and 2 return -1, so the wider-than-tall element
                        // sorts first.
                        return rt1 < rt2 ? -1 : 1;
                    }
                } else {
                    // A single element with empty bounds makes the whole comparison fail, and no
                    // ordering is produced.
                    throw new IllegalArgumentException(MessagesCount.decode(""));
                }
            } else {
                return 0;
            }
        } else {
            // Thrown when TypeCast.safeCast gives null for either argument.
            throw new IllegalArgumentException(MessagesOffset.decode(""));
        }
    }
}
