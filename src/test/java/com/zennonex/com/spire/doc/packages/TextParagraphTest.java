/*
 * Builds a paragraph from a run at x 100, an inline picture starting at x 50 and a leading run at
 * x 0, and wraps it over the span 0 to 200.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import org.junit.jupiter.api.Test;

class TextParagraphTest {

    private static TextRun2 run(String text, float x, float baseline, float advance) {
        return new TextRun2(new TextChunk(new Font("F", 10, FontFlags.REGULAR), null, null,
                new PointF(x, baseline), text, null, advance), null);
    }

    @Test
    void wrapsALeadingRunFollowedByAnInlineElementUpToTheElement() {
        TextParagraph paragraph = new TextParagraph(run("b", 100, 100, 10));
        InlineElement picture = new InlineElement(new Rectangle3(50, 90, 10, 10));
        paragraph.addElement(picture);
        paragraph.addLeading(run("a", 0, 100, 10));

        ArrayList lines = paragraph.wrapLines(false, LayoutMode.PRESERVE_SPACES, 0, 200);

        // There are three lines, the first two being the leading segment and the picture.
        assertEquals(3, lines.size());
        TextSegment leading = (TextSegment) lines.get(0);
        assertEquals(RunKind.LEADING, leading.getKind());
        // The leading run advances only 10, yet its segment ends at 50, where the picture begins.
        assertEquals(50f, leading.getBounds().getRight(), 1e-3);
        assertSame(picture, lines.get(1));
    }
}
