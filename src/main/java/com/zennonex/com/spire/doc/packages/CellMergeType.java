package com.zennonex.com.spire.doc.packages;

/** How a laid-out table cell takes part in a merge: its own content or a continuation. */
public enum CellMergeType {
    Content(0),
    DecimalScale(1),
    RoundingModeCode(2),
    /** A cell that goes on with a merge started in a row laid out on an earlier page. */
    Zero(3);

    /**
     * The numbers are stored apart from ordinal(), so reordering the constants keeps each
     * getValue.
     */
    private final int value;

    CellMergeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
