package com.zennonex.com.spire.doc.packages;

/** A column item measured by its width. */
public class SizedItem extends ColumnItem {
    public SizedItem(int kind, int width) {
        super(kind);
        setWidth(width);
    }
}
