package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The page setup of a laid-out section (how it starts, its text columns, its headers and footers),
 * and the objects floating in it that text wraps around.
 */
public class SectionStyle {
    /**
     * getItems hands out this list itself, not a copy, so callers add floating objects to it
     * directly.
     */
    private final List<ValueEncoder> items = new ArrayList<ValueEncoder>();
    /**
     * Starts at 0, so every item counts until setStartIndex moves it. Nothing here keeps it within
     * the size of the list.
     */
    private int startIndex;
    private final int breakType;
    private final int columnCount;
    private final boolean columnBalance;
    private final boolean header;
    private final boolean footer;

    /** A setup with one column and no header or footer, for a story holding floating objects. */
    public SectionStyle() {
        // Passes 0 as the break type.
        this(0, 1, false, false, false);
    }

    /**
     * @param breakType how the section starts (a SectionBreakType value)
     * @param columnCount the number of text columns
     * @param columnBalance whether the columns of the section are balanced
     * @param header whether the section has a header
     * @param footer whether the section has a footer
     */
    public SectionStyle(int breakType, int columnCount, boolean columnBalance, boolean header, boolean footer) {
        this.breakType = breakType;
        this.columnCount = columnCount;
        this.columnBalance = columnBalance;
        this.header = header;
        this.footer = footer;
    }

    /** How the section starts, as a SectionBreakType value. */
    public int getBreakType() {
        return breakType;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /** Whether the text columns of the section are balanced. */
    public boolean usesColumnBalance() {
        return columnBalance;
    }

    /** Whether the section has a header ({@code isHeader}) or a footer. */
    public boolean hasHeaderFooter(boolean isHeader) {
        return isHeader ? header : footer;
    }

    /** The floating objects of the section, in the order they were laid out. */
    public List<ValueEncoder> getItems() {
        return items;
    }

    /** The index of the first floating object that counts on the current page. */
    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int value) {
        startIndex = value;
    }

    /** Whether the floaters of the frame cannot be looked at yet: the frame is not laid out. */
    public static boolean isLocked(ColumnFrame frame) {
        // A null layout is what marks the frame as not laid out. The frame itself must not be
        // null.
        return frame.getLayout() == null;
    }
}
