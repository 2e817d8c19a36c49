package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

class SortComparatorsTest {

    /** Content whose keys are set independently of one another. */
    private static ElementWrapper.Content content(Rectangle3 bounds, PointF location, PointF center,
            float anchorY, float depth) {
        return new ElementWrapper.Content() {
            public Rectangle3 getBounds() {
                return bounds;
            }

            public PointF getLocation() {
                return location;
            }

            public PointF getCenter() {
                return center;
            }

            public PointF getAnchor() {
                return new PointF(0f, anchorY);
            }

            public float getDepth() {
                return depth;
            }
        };
    }

    // A: left 10 top 0 right 12 bottom 8, width 2 height 8, area 16, ratio 4
    private static final ElementWrapper A = new ElementWrapper(null, content(
            new Rectangle3(10, 0, 2, 8), new PointF(3, 1), new PointF(1, 9), 7, 1));
    // B: left 0 top 5 right 6 bottom 6, width 6 height 1, area 6, ratio 1/6
    private static final ElementWrapper B = new ElementWrapper(null, content(
            new Rectangle3(0, 5, 6, 1), new PointF(3, 2), new PointF(4, 0), 2, 5));
    // C: left 11 top -6 right 12 bottom 6, width 1 height 12, area 12, ratio 12
    private static final ElementWrapper C = new ElementWrapper(null, content(
            new Rectangle3(11, -6, 1, 12), new PointF(3, 1), new PointF(1, 3), 7, 1));

    /** Each row: dimension, primary (else secondary), sign of compare(A, B), sign of compare(A, C). */
    private static final Object[][] TABLE = {
        {SortDimension.BitMask, true, 1, 1},            // bottom, smallest first
        {SortDimension.One, true, 1, 1},                // area, smallest first
        {SortDimension.ScaleBits, true, -1, 1},         // height/width, largest first
        {SortDimension.SignBitCount, true, -1, 0},      // location x, then y
        {SortDimension.RoundingModeCode, true, -1, 0},  // depth, smallest first
        {SortDimension.MaxDigits, true, 1, 0},          // anchor y
        {SortDimension.systemFontTable, true, -1, 1},   // width, smallest first
        {SortDimension.Zero, true, 1, -1},              // left
        {SortDimension.RoundShift, true, 1, -1},        // height, smallest first
        {SortDimension.IntMinFlag, true, -1, 1},        // top, smallest first
        {SortDimension.NegativeOne, true, 1, 1},        // center y
        {SortDimension.MaxTenth, true, -1, 0},          // center x
        {SortDimension.TenPower, true, 1, 0},           // right
        {SortDimension.BitMask, false, -1, -1},         // bottom, largest first
        {SortDimension.One, false, -1, -1},             // area, largest first
        {SortDimension.ScaleBits, false, 1, -1},        // height/width, smallest first
        {SortDimension.IntMinFlag, false, 1, -1},       // top, largest first
        {SortDimension.RoundingModeCode, false, 1, 0},  // depth, largest first
        {SortDimension.systemFontTable, false, 1, -1},  // width, largest first
        {SortDimension.RoundShift, false, -1, 1},       // height, largest first
    };

    @SuppressWarnings("unchecked")
    @Test
    void eachDimensionOrdersByItsKey() {
        // Each comparator must also be antisymmetric (B,A negates A,B) and give 0 for an element
        // against itself.
        for (Object[] row : TABLE) {
            SortDimension d = (SortDimension) row[0];
            Comparator<Object> c = (boolean) row[1]
                    ? SortComparators.primaryComparator(d) : SortComparators.secondaryComparator(d);
            // The comparator's class name is in the message, so a failing row shows which
            // implementation served it.
            String name = d + ((boolean) row[1] ? " primary " : " secondary ") + c.getClass().getSimpleName();
            assertEquals(row[2], c.compare(A, B), name + " A,B");
            assertEquals(-(int) row[2], c.compare(B, A), name + " B,A");
            assertEquals(row[3], c.compare(A, C), name + " A,C");
            assertEquals(0, c.compare(B, B), name + " B,B");
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    void rejectsUnknownDimensionsForeignObjectsAndEmptyBounds() {
        // DecimalScale has no primary comparator and Zero no secondary one. Both throw at
        // creation, not at compare time.
        assertThrows(IllegalStateException.class, () -> SortComparators.primaryComparator(SortDimension.DecimalScale));
        assertThrows(IllegalStateException.class, () -> SortComparators.secondaryComparator(SortDimension.Zero));
        Comparator<Object> byTop = SortComparators.primaryComparator(SortDimension.IntMinFlag);
        // Comparing with anything but an ElementWrapper throws.
        assertThrows(IllegalArgumentException.class, () -> byTop.compare(A, "not an element"));
        // Content from BlankContent ties with A instead of throwing.
        assertEquals(0, byTop.compare(A, new ElementWrapper(null, new BlankContent())));
        // 5 wide and 0 high: the ratio comparator refuses such a box.
        ElementWrapper flat = new ElementWrapper(null, content(
                new Rectangle3(0, 0, 5, 0), new PointF(), new PointF(), 0, 0));
        Comparator<Object> byRatio = SortComparators.secondaryComparator(SortDimension.ScaleBits);
        assertThrows(IllegalArgumentException.class, () -> byRatio.compare(A, flat));
    }

    /**
     * A run's box reaches from baseline - 10 up to the baseline (font size 10), and its width is
     * the advance.
     */
    private static TextRun2 run(String text, float x, float baseline, float advance) {
        return new TextRun2(new TextChunk(new Font("F", 10, FontFlags.REGULAR), null, null,
                new PointF(x, baseline), text, null, advance), null);
    }

    @SuppressWarnings("unchecked")
    @Test
    void sortsTheElementsOfALineByTheirGeometry() {
        TextLine line = new TextLine(run("a", 60, 100, 10));       // box 60,90 10x10: centre x 65, bottom 100
        line.addElement(new InlineElement(new Rectangle3(0, 80, 15, 30))); // centre x 7.5, bottom 110, depth 30
        line.addElement(run("b", 30, 96, 20));                     // box 30,86 20x10: centre x 40, bottom 96
        List<ElementWrapper> items = new ArrayList<>();
        line.forEach(items::add);
        // The elements come back in the order added: a, pic, b.
        Object a = items.get(0).getElement(), pic = items.get(1).getElement(), b = items.get(2).getElement();
        String[] dims = {"MaxTenth", "BitMask", "RoundingModeCode"};
        // Centre x: pic 7.5 < b 40 < a 65. Bottom: b 96 < a 100 < pic 110. Depth: both runs are 0,
        // and List.sort is stable, so a stays before b, ahead of pic at 30.
        Object[][] expected = {{pic, b, a}, {b, a, pic}, {a, b, pic}};  // centre x; bottom; depth (runs 0)
        for (int i = 0; i < dims.length; i++) {
            List<ElementWrapper> sorted = new ArrayList<>(items);
            // valueOf turns each name into its SortDimension constant.
            sorted.sort(SortComparators.primaryComparator(SortDimension.valueOf(dims[i])));
            List<Object> order = new ArrayList<>();
            sorted.forEach(w -> order.add(w.getElement()));
            assertEquals(List.of(expected[i]), order, dims[i]);
        }
    }
}
