package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import java.util.TreeSet;

/** Works out how many columns of its table's grid a cell covers, from the cell widths. */
public final class SpanCalculator {
    /**
     * Half a unit of slack absorbs rounding in summed widths.
     */
    private static final float TOLERANCE = 0.5f;

    private SpanCalculator() {
    }

    /**
     * The number of grid columns under the cell: the grid is made of the right edges of the cells of the
     * table, the cell's own row starting after gridBefore columns; the columns counted are those whose right
     * edge falls within the cell. At least 1.
     */
    public static int computeGridSpan(TableCell cell, int gridBefore) {
        TableRow ownRow = cell.getOwnerRow();
        Table table = ownRow.getParentTable();
        TreeSet<Float> edges = new TreeSet<>();
        for (TableRow row : table.getRows()) {
            // The cell's own row is left out of the grid when it starts after gridBefore columns.
            if (row == ownRow && gridBefore > 0) {
                continue;
            }
            float x = 0;
            for (TableCell c : row.getCells()) {
                x += c.getWidth();
                // Edges are rounded to two decimals so that near-equal sums merge in the set; for
                // example, 99.999 and 100.0 both give 100.0.
                edges.add((float) Math.round(x * 100) / 100);
            }
        }
        float left = 0;
        int skipped = 0;
        // left becomes the gridBefore-th smallest edge. For example, gridBefore 2 with edges 10,
        // 30, 60 gives 30, and gridBefore 0 gives 0. With fewer edges than gridBefore, left is the
        // largest edge.
        for (float edge : edges) {
            if (skipped++ == gridBefore) {
                break;
            }
            left = edge;
        }
        for (TableCell c : ownRow.getCells()) {
            if (c == cell) {
                break;
            }
            left += c.getWidth();
        }
        float right = left + cell.getWidth();
        // The cell's own right edge is added so that it is counted even when no other row ends
        // there.
        edges.add((float) Math.round(right * 100) / 100);
        int span = 0;
        for (float edge : edges) {
            // Counts the edges in (left, right], with 0.5 of slack on each side. For example, left
            // 0 and right 60 with edges 30 and 60 give 2.
            if (edge > left + TOLERANCE && edge <= right + TOLERANCE) {
                span++;
            }
        }
        // The result is at least 1 even when no edge falls inside, as with a zero-width cell.
        return Math.max(1, span);
    }
}
