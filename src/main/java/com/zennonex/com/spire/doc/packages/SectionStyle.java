package com.zennonex.com.spire.doc.packages;

/** The page setup of a laid-out section: how it starts, its text columns and its headers and footers. */
public class SectionStyle {
    private final int breakType;
    private final int columnCount;
    private final boolean columnBalance;
    private final boolean header;
    private final boolean footer;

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
}
