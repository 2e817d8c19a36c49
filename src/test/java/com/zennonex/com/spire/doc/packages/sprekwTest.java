/*
 * Checks how sprekw.spr_____8884 splits text into runs by comparing each run's start and end with
 * runs built from Character.UnicodeBlock. A second test covers characters from blocks that fall
 * into one shared run, and empty text.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class sprekwTest {

    private static List<String> actualRuns(String text) {
        List<String> runs = new ArrayList<>();
        for (sprynw run : new sprekw().spr_____8884(text)) {
            runs.add(run.getStart() + ".." + run.getEnd());
        }
        return runs;
    }

    /** Runs of equal java.lang.Character.UnicodeBlock, as UTF-16 index ranges (end inclusive). */
    private static List<String> blockRuns(String text) {
        List<String> runs = new ArrayList<>();
        int start = 0;
        // Steps by code point so a surrogate pair counts as one character. A run closes when the
        // next code point is in another block or the text ends, so next - 1 is the run's last
        // UTF-16 index.
        for (int i = 0; i < text.length(); ) {
            int next = i + Character.charCount(text.codePointAt(i));
            // The length check comes first so codePointAt is never called past the end.
            if (next == text.length()
                    || Character.UnicodeBlock.of(text.codePointAt(next)) != Character.UnicodeBlock.of(text.codePointAt(i))) {
                runs.add(start + ".." + (next - 1));
                start = next;
            }
            i = next;
        }
        return runs;
    }

    @Test
    void splitsMixedScriptTextIntoRunsOfOneUnicodeBlock() {
        // The surrogate pairs at the end make run ends fall on UTF-16 indices rather than on code
        // point counts.
        String text = "Hi \u00e9\u0100 \u03b1\u0416\u05d0\u0633\u0644\u07ca\u07cb\u0531\u0915\u0e01"
                + "\u4e2d\u6587\u3042\u30a2\uac00\ud83c\udf0d\ud83c\udf0e!";
        List<String> expected = blockRuns(text);
        assertEquals(18, expected.size());
        assertEquals(expected, actualRuns(text));
    }

    @Test
    void charactersOutsideEveryListedBlockShareOneRun() {
        // Armenian and Ethiopic are not in the table: they form one run between the Latin runs.
        sprylw runs = new sprekw().spr_____8884("a\u0531\u1200b");
        assertEquals(List.of("0..0", "1..2", "3..3"), actualRuns("a\u0531\u1200b"));
        assertEquals(spremw.spr__99.getValue(), runs.get(1).spr_____24241().spr_____5445());

        // Even empty text gives a list of one run, and that run's spr_____24241 is null.
        sprylw empty = new sprekw().spr_____8884("");
        assertEquals(1, empty.size());
        assertNull(empty.get(0).spr_____24241());
    }
}
