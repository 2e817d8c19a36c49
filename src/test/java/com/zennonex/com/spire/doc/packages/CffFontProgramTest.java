package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Runs a Type 2 charstring of a CFF font built by hand after the CFF and Type 2 charstring formats. */
class CffFontProgramTest {

    /**
     * Takes ints so that byte values above 127 can be written unsigned.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    /** A CFF with one font "A" and two glyphs: .notdef (endchar) and a line and a curve. */
    private static byte[] tinyCff() {
        return bytes(
                // header: version 1.0, header size 4, offset size 1
                1, 0, 4, 1,
                // Name INDEX (offset 4): one name "A"
                0, 1, 1, 1, 2, 'A',
                // Top DICT INDEX (offset 10): CharStrings 36, Private size 0 at 57
                0, 1, 1, 1, 18,
                29, 0, 0, 0, 36, 17,
                29, 0, 0, 0, 0, 29, 0, 0, 0, 57, 18,
                // String INDEX (offset 32) and Global Subr INDEX (offset 34): empty
                0, 0, 0, 0,
                // CharStrings INDEX (offset 36): two glyphs
                0, 2, 1, 1, 2, 16,
                14, // .notdef: endchar
                // 50 100 rmoveto, 100 0 rlineto, 0 50 -50 50 -50 0 rrcurveto, endchar
                189, 239, 21, 239, 139, 5, 139, 189, 89, 189, 89, 139, 8, 14);
    }

    @Test
    void turnsACharstringIntoItsOutline() {
        PdfStream stream = new PdfStream();
        byte[] cff = tinyCff();
        stream.setData(cff, null, null);
        FontDescriptor descriptor = new FontDescriptor("A");
        descriptor.setFontFileRef(stream);
        CffFontProgram font = new CffFontProgram("F1", null, descriptor, true);
        assertEquals("A", font.fontName);
        assertEquals(2, font.glyphCount);

        GlyphPath glyph = font.getGlyphById(1);
        // The default font matrix [0.001 0 0 -0.001 0 0] scales to text space with y downwards.
        List<float[]> segments = new ArrayList<>();
        float[] c = new float[6];
        // Without a transform, the coordinates are the ones in glyph space.
        for (PathIterator it = glyph.getCurrentFigure().getPathIterator(null); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            // Number of coordinates: 6 for a cubic, 0 for a close, 2 otherwise.
            int n = type == PathIterator.SEG_CUBICTO ? 6 : type == PathIterator.SEG_CLOSE ? 0 : 2;
            float[] seg = new float[n + 1];
            seg[0] = type;
            System.arraycopy(c, 0, seg, 1, n);
            if (type == PathIterator.SEG_LINETO && segments.size() > 0) {
                float[] last = segments.get(segments.size() - 1);
                if (last[last.length - 2] == c[0] && last[last.length - 1] == c[1]) {
                    continue; // the zero-length line a moveto leaves behind
                }
            }
            segments.add(seg);
        }
        assertEquals(4, segments.size());
        // rmoveto 50 100 becomes (0.05, -0.1) under the font matrix.
        assertArrayEquals(new float[] {PathIterator.SEG_MOVETO, 0.05f, -0.1f}, segments.get(0), 1e-6f);
        // rlineto 100 0 reaches (150, 100), which becomes (0.15, -0.1).
        assertArrayEquals(new float[] {PathIterator.SEG_LINETO, 0.15f, -0.1f}, segments.get(1), 1e-6f);
        // The relative control points reach (150, 150), (100, 200) and (50, 200) in font units.
        assertArrayEquals(new float[] {PathIterator.SEG_CUBICTO, 0.15f, -0.15f, 0.1f, -0.2f, 0.05f, -0.2f},
                segments.get(2), 1e-6f);
        // endchar closes the open figure.
        assertArrayEquals(new float[] {PathIterator.SEG_CLOSE}, segments.get(3), 0f);

        // The .notdef glyph has no outline.
        assertEquals(0, font.getGlyphById(0).getSegmentCount());
    }
}
