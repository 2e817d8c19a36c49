package com.zennonex.com.spire.doc.packages;

/** A bar chart as label layout sees it: the way its bars run and how they stack. */
public interface BarChart {

    /** 1 for columns (vertical bars), 0 for horizontal bars. */
    int getOrientation();

    /** The grouping: 0 clustered, 1 percent stacked, 2 stacked, 3 standard. */
    int getStackMode();
}
