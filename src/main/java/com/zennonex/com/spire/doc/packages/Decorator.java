package com.zennonex.com.spire.doc.packages;

/** Attributes a style applies to a table cell element. */
public class Decorator extends AttributeSet {

    /**
     * Only parent is used; common, table, row and cell are ignored here.
     */
    public void apply(Parent parent, Common common, Table2 table, Row row, Cell cell) {
        apply(parent);
    }
}
