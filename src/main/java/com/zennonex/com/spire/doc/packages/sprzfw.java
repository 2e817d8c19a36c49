/*
 * Visits the tables, rows and cells of a saved document, warning once for each row that has no
 * cells and counting how deeply tables nest; every callback returns spr__5.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;

/** Walks the tables of a saved document and reports the rows that have no cells. */
public class sprzfw extends sprmow {

    private final int flags;
    private final sprkia warnings;
    private int depth;

    public sprzfw(int flags, sprkia warnings) {
        this.flags = flags;
        this.warnings = warnings;
    }

    @Override
    public sprbsca spr_____4169(Table table) {
        depth++;
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4206(Table table) {
        // An end with no matching start leaves depth at zero rather than making it negative.
        if (depth > 0) {
            depth--;
        }
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4177(TableRow row) {
        // With no warnings sink, rows that have no cells pass without a report.
        if (row.getCells().getCount() == 0 && warnings != null) {
            warnings.spr___790(new sprcuz(1, 19, "A table row has no cells."));
        }
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4193(TableRow row) {
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4174(TableCell cell) {
        return sprbsca.spr__5;
    }
}
