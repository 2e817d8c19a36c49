package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.HeaderFooterType;

/**
 * The stories of the header story (PlcfHdd): six note separators, then six headers and footers per
 * section, each a range of character positions.
 */
public class StoryRangeTable {

    private final int[] positions;

    /** @param positions the range boundaries, one more than stories */
    public StoryRangeTable(int[] positions) {
        this.positions = positions;
    }

    private sprboaa range(int index) {
        if (index < 0 || index + 1 >= positions.length) {
            return null;
        }
        return new sprboaa(positions[index], positions[index + 1] - positions[index]);
    }

    /** A note separator, or null. */
    public sprboaa spr_____18336(sprhoca separator) {
        return range(separator.ordinal());
    }

    /** A header or footer of a section, or null. */
    public sprboaa spr_____18337(int sectionIndex, HeaderFooterType type) {
        return range(6 + sectionIndex * 6 + type.ordinal());
    }
}
