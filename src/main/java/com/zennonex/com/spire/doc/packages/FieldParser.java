package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;

/** Reads a tracked change of paragraph properties. */
public final class FieldParser {

    /**
     * Static helpers only; not to be instantiated.
     */
    private FieldParser() {
    }

    /**
     * Passes over the change element the reader stands on: its attributes are in the cursor and
     * the earlier properties it holds are not kept, so paraPr and runPr keep the present ones.
     */
    public static void readField(DocumentReader input, ParagraphFormat paraPr, CharacterFormat runPr,
            PropertyCursor cursor) {
        // Only the reader moves past the element; paraPr, runPr and cursor are left as they are.
        input.getPropertyReader().skip();
    }
}
