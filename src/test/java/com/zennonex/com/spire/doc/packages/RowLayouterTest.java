/*
 * Calls RowLayouter's private static normalizeTextDirections through reflection on a two-by-two
 * table whose right column is merged down. It then checks that the merge links between c and d are
 * rebuilt, that c and b lose their plain neighbour links, and that d takes c's left margin of 5.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Method;
import org.junit.jupiter.api.Test;

class RowLayouterTest {

    /**
     * Each node is added to the table in call order, so the cells go in as a, c, b, d.
     */
    private static CellNode cell(LayoutTable table, CellMergeType type, boolean merged) {
        CellFormat format = new CellFormat();
        format.setVerticalMerged(merged);
        CellNode node = new CellNode(format, type);
        table.addCell(node);
        return node;
    }

    @Test
    void relinksEveryMergeOfTheTableAndCopiesTheRightToLeftFormatDownIt() throws Exception {
        // Two rows of two cells; only the right column is merged down.
        LayoutTable table = new LayoutTable(null);
        CellNode a = cell(table, CellMergeType.Content, false);
        CellNode c = cell(table, CellMergeType.DecimalScale, false);
        CellNode b = cell(table, CellMergeType.Content, false);
        CellNode d = cell(table, CellMergeType.Content, true);
        a.setFollowing(b);
        c.setFollowing(d);
        c.getCellFormat().setRightToLeft(true);
        c.getCellFormat().setLeftMargin(5);

        // Calling invoke with a null target works only because the method is static.
        Method normalize = RowLayouter.class.getDeclaredMethod("normalizeTextDirections", LayoutTable.class);
        normalize.setAccessible(true);
        normalize.invoke(null, table);

        assertNull(c.getPrevious());
        assertNull(b.getNext());
        assertSame(d, c.getNextMerged());
        assertSame(c, d.getPreviousNode());
        assertEquals(5, d.getCellFormat().getLeftMargin());
    }
}
