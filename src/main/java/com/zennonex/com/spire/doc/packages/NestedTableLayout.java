package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;

/** Gets the tables nested in the cells of a table ready for layout. */
public class NestedTableLayout {

    /**
     * Prepares each table nested in the cells of the table, and the tables nested in those; when
     * {@code isLoading}, the table itself is prepared as well.
     */
    public static void layout(Table table, boolean isLoading) {
        // Only the outermost call prepares the given table. Recursive calls pass false because the
        // child was just prepared.
        if (isLoading) {
            TableLayoutHelper.prepare(table);
        }
        for (int r = 0; r < table.getRows().getCount(); r++) {
            TableRow row = table.getRows().get(r);
            for (int c = 0; c < row.getCells().getCount(); c++) {
                TableCell cell = row.getCells().get(c);
                for (int i = 0; i < cell.getChildObjects().getCount(); i++) {
                    DocumentObject child = cell.getChildObjects().get(i);
                    // Only direct children of a cell are checked; deeper tables are reached
                    // through the recursion.
                    if (child.getDocumentObjectType() == DocumentObjectType.Table) {
                        TableLayoutHelper.prepare((Table) child);
                        layout((Table) child, false);
                    }
                }
            }
        }
    }
}
