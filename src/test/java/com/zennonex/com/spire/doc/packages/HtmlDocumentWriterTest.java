package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import org.junit.jupiter.api.Test;

class HtmlDocumentWriterTest {

    /** The cell whose left edge lies at the offset is the one found, not one whose squared edge does. */
    @Test
    void findsTheCellStartingAtTheOffset() {
        Document doc = new Document();
        Table table = new Table(doc);
        table.resetCells(2, 3);
        for (TableRow row : table.getRows()) {
            for (TableCell cell : row.getCells()) {
                cell.getCellFormat().setWidth(20f);
            }
        }
        TableCell above = table.getRows().get(0).getCells().get(2);
        TableRow below = table.getRows().get(1);
        assertSame(below.getCells().get(2), new HtmlExporter().findCellAtOffset(below, 40f, above));
    }
}
