package com.zennonex.com.spire.doc.packages;

/** How a table's column widths are laid out. */
public enum TableLayoutType {
    /**
     * AutoFit sizes columns to their content, while Fixed keeps the set widths.
     */
    AutoFit,
    Fixed
}
