package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import org.junit.jupiter.api.Test;

/** Line and word grouping of positioned text pieces (PDF coordinates, y grows upward). */
class PageTextExtractorTest {

    /**
     * Each piece is 12 points high. setFont carries the piece width, and the font map makes a
     * space 3 points wide, which is the yardstick for gaps between pieces.
     */
    private static TextObject piece(String name, float x, float y, float width) {
        TextObject t = new TextObject();
        t.setName(name);
        t.setPosition(new PointF(x, y));
        t.setFont(new SizeF(width, 12));
        t.setWidth(12);
        t.getFontMap().addItem(" ", new SizeF(3, 12));
        return t;
    }

    private static String names(List<TextObject> words) {
        StringBuilder sb = new StringBuilder();
        for (TextObject w : words) {
            sb.append('[').append(w.getName()).append(']');
        }
        return sb.toString();
    }

    @Test
    void groupsPiecesIntoLinesAndWords() {
        List<GraphicsObject> objects = new List<GraphicsObject>();
        // "He" and "llo" touch (one word); "World" starts 5 points after (gap wider than a 3 point
        // space); "Bye" lies 20 points lower, more than 0.75 of the 12 point height.
        objects.add(piece("He", 10, 120, 10));
        objects.add(piece("llo", 20, 120, 15));
        objects.add(piece("World", 40, 120, 25));
        objects.add(piece("Bye", 10, 100, 15));
        PageTextExtractor extractor = new PageTextExtractor(objects, " ", "\n");

        // Lines are keyed from 1 in order of rising y, so the top line (y 120) gets the highest
        // key, 2.
        Dictionary<Integer, List<TextObject>> lines = extractor.groupWords(false);
        assertEquals(2, lines.size());
        assertEquals("[Hello][World]", names(lines.get_Item(2)));
        assertEquals("[Bye]", names(lines.get_Item(1)));
        // Words on a line are joined by the word separator " ", and lines by "\n", top line first.
        assertEquals("Hello World\nBye", extractor.getText());
    }

    @Test
    void verticalLineKeepsTouchingPiecesApart() {
        List<GraphicsObject> objects = new List<GraphicsObject>();
        objects.add(piece("Bye", 10, 100, 15));
        objects.add(piece("Now", 25, 100, 15));
        objects.add(piece("Up", 10, 120, 10));
        objects.add(piece("On", 20, 120, 10));
        // The rule at x = 25 spans y 90..110: it lies between the pieces of the lower line only.
        objects.add(new VerticalLine(new PointF(25, 90), new PointF(25, 110)));
        PageTextExtractor extractor = new PageTextExtractor(objects, " ", "\n");

        Dictionary<Integer, List<TextObject>> lines = extractor.groupWords(false);
        // "Up" and "On" touch at x 20 and stay one word because the rule does not reach y 120.
        // "Bye" ends at x 25, where "Now" starts, and the rule splits them.
        assertEquals("[UpOn]", names(lines.get_Item(2)));
        assertEquals("[Bye][Now]", names(lines.get_Item(1)));
    }

    /** An accent drawn half a point after the start of its letter is merged with it, not dropped. */
    @Test
    void mergingKeepsPiecesWithinAPointOfTheColumnStart() {
        List<GraphicsObject> objects = new List<GraphicsObject>();
        objects.add(piece("e", 10, 100, 6));
        objects.add(piece("\u00b4", 10.5f, 100, 4));
        PageTextExtractor extractor = new PageTextExtractor(objects, " ", "\n");

        // The accent starts 0.5 after the "e", within a point of the column start, so both become
        // one object whose names join in x order.
        List<GraphicsObject> merged = extractor.mergeTextObjects();
        assertEquals(1, merged.size());
        assertEquals("e\u00b4", ((TextObject) merged.get_Item(0)).getName());
    }
}
