package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** Column and row detection on a 600 x 800 page (y grows upward). */
class TableStructureDetectorTest {

    private static java.util.List<Float> values(List<Float> list) {
        return new java.util.ArrayList<Float>(list);
    }

    @Test
    void findsColumnsAndRowsOfRuledGridAndText() {
        PageData page = new PageData(new SizeF(600, 800), null);
        // Two columns (x 100..300..500) and two rows (y 700..550..400) drawn with lines.
        for (float x : new float[] { 100, 300, 500 }) {
            page.getLineObjects().add(new LineObject(new Rectangle3(x, 400, 0, 300)));
        }
        for (float y : new float[] { 700, 550, 400 }) {
            page.getLineObjects().add(new LineObject(new Rectangle3(100, y, 400, 0)));
        }
        // A text line below the grid, 100..500 wide and 12 high at y 300: it adds the row edges
        // 312 and 300 but no column edge (its left and right fall on existing edges).
        TextObject text = new TextObject();
        text.setPosition(new PointF(100, 300));
        text.setFont(new SizeF(400, 12));
        List<TextObject> group = new List<TextObject>();
        group.add(text);
        page.getTextGroups().addItem(1, group);

        TableGrid grid = new TableStructureDetector(page).detectTableGrid();

        assertEquals(Arrays.asList(0f, 100f, 300f, 500f, 600f), values(grid.getColumnBoundaries()));
        assertEquals(Arrays.asList(800f, 700f, 550f, 400f, 312f, 300f, 0f), values(grid.getRowBoundaries()));
    }

    @Test
    void noGridWithoutInnerEdges() {
        // Nothing on the page: one column 0..600 and one row 800..0, so no table.
        assertNull(new TableStructureDetector(new PageData(new SizeF(600, 800), null)).detectTableGrid());
    }
}
