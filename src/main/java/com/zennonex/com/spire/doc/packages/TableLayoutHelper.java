package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;

/** Gets tables ready for layout. */
public class TableLayoutHelper {

    /** Gives each cell of the table that spans no column a span of one column. */
    public static void prepare(Table table) {
        for (int r = 0; r < table.getRows().getCount(); r++) {
            TableRow row = table.getRows().get(r);
            for (int c = 0; c < row.getCells().getCount(); c++) {
                TableCell cell = row.getCells().get(c);
                // Spans of 0 or below become 1, so every cell covers at least one column; wider
                // spans stay as they are.
                if (cell.getCellFormat().getColumnSpan() < 1) {
                    cell.getCellFormat().setColumnSpan((short) 1);
                }
            }
        }
    }
}
