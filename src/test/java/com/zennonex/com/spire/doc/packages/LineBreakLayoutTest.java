package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class LineBreakLayoutTest {

    /** A line of the given width holding the words and spaces of the text (10 units a character), then the extra ranges. */
    private static LayoutLine line(String text, int width, TextRange... extra) {
        ParaLayout para = new ParaLayout(null, 0, 0, 0);
        LayoutLine line = new LayoutLine();
        para.append(line);
        line.setWidth(width);
        line.setDocument(new LayoutDocument());
        TextRange previous = null;
        for (String word : text.split("(?<= )|(?= )")) {
            TextRange range = range(word.equals(" ") ? CharTypes.SPACE : 0x5400 | word.charAt(0), 0, word);
            range.setParagraph(para, para.getParaProps());
            if (previous == null) {
                range.setParent(line);
                line.setStartRange(range);
            } else {
                previous.linkNext(range);
            }
            previous = range;
        }
        for (TextRange range : extra) {
            range.setParagraph(para, para.getParaProps());
            previous.linkNext(range);
            previous = range;
        }
        return line;
    }

    private static TextRange range(int type, int kind, String text) {
        int[] widths = new int[text.length()];
        Arrays.fill(widths, 10);
        return new TextRange(type, kind, text, widths);
    }

    @Test
    void lineEndingInAKeptMarkEndsAfterIt() {
        TextRange mark = range(CharTypes.PARAGRAPH_MARK, 5121, "\r");
        LayoutLine line = line("aaa bbbb cc ddd", 500, mark);
        CharIndex end = assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> new LineBreakLayout(line, 0).layout(false).getCharIndex());
        assertSame(mark, end.getRange());
        assertEquals(1, end.getOffset());
    }

    /** Five characters of 10 fit in 50: the next line starts at the sixth. */
    @Test
    void wordWiderThanTheLineBreaksAfterTheLastCharacterThatFits() {
        LayoutLine line = line("abcdefghijkl xy", 50);
        CharIndex end = new LineBreakLayout(line, 0).layout(false).getCharIndex();
        assertSame(line.getStartRange(), end.getRange());
        assertEquals(5, end.getOffset());
    }

    /** Shortening the line (mode 1), the break rules scan back from " aaa" at 20: a space and one character fit. */
    @Test
    void shortenedLineStartingWithASpaceBreaksInTheOverlongWord() {
        LayoutLine line = line(" aaa", 20, range(CharTypes.PARAGRAPH_MARK, 5121, "\r"));
        line.setMode(1);
        CharIndex end = assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> new LineBreakLayout(line, 0).layout(false).getCharIndex());
        assertSame(line.getStartRange().getNext(), end.getRange());
        assertEquals(1, end.getOffset());
    }

    /** Spaces at the end of a line stay on it (no break before a space): the line ends after the last one. */
    @Test
    void inlineLineEndingInSpacesEndsAfterTheLastSpace() {
        TextRange kept = range(CharTypes.SPACE, 0, " ");
        kept.setFlags(TextRange.UNWRAPPABLE);
        LayoutLine line = line("aaa ", 40, kept);
        line.getParaProps().setInline(true);
        CharIndex end = assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> new LineBreakLayout(line, 0).layout(false).getCharIndex());
        assertSame(kept, end.getRange());
        assertEquals(1, end.getOffset());
    }

    /** At 5 not even one character of 10 fits: line after line takes one character (or the space) until the text ends. */
    @Test
    void lineNarrowerThanOneCharacterTakesOneCharacter() {
        List<String> lines = new ArrayList<>();
        for (String rest = "abcdefghijkl xy"; !rest.isEmpty() && lines.size() < 20; ) {
            LayoutLine line = line(rest, 5);
            CharIndex end = assertTimeoutPreemptively(Duration.ofSeconds(5),
                    () -> new LineBreakLayout(line, 0).layout(false).getCharIndex());
            int taken = end.getOffset();
            for (TextRange range = line.getStartRange(); range != end.getRange(); range = range.getNext()) {
                taken += range.getText().length();
            }
            lines.add(rest.substring(0, taken));
            rest = rest.substring(taken);
        }
        assertEquals(List.of("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", " ", "x", "y"), lines);
    }

    /** Two no-break spaces wider than the line, then only a space: the no-break run is not split. */
    @Test
    void noBreakSpacesFollowedOnlyBySpacesStayTogether() {
        LayoutLine line = line("\u00a0\u00a0 ", 15);
        CharIndex end = assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> new LineBreakLayout(line, 0).layout(false).getCharIndex());
        assertSame(line.getStartRange(), end.getRange());
        assertEquals(0, end.getOffset());
    }
}
