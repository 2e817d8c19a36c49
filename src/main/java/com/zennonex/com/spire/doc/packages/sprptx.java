package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Table;

/** Picks the tables of a saved document that are written: those with rows. */
public class sprptx {

    /** The table, or null when it has no rows. */
    public Table spr_____18084(Table table) {
        if (table == null || table.getRows().getCount() == 0) {
            return null;
        }
        return table;
    }
}
