package com.zennonex.com.spire.doc.documents;

/**
 * How a section starts; values are the binary format's bkc codes.
 */
public enum SectionBreakType {
    /**
     * These numbers are written to files, so they must not change.
     */
    No_Break(0),
    New_Column(1),
    New_Page(2);

    private final int value;

    SectionBreakType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
