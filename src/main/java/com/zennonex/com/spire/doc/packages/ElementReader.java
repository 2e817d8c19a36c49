package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;

/** Reads an element that groups further paragraph properties. */
public final class ElementReader {

    private ElementReader() {
    }

    /** Reads the children of the current element as paragraph properties into paraPr and runPr. */
    public static void read(DocumentReader input, ParagraphFormat paraPr, CharacterFormat runPr) {
        // This element has no properties of its own: its children are read exactly as paragraph
        // content, and either format may be filled.
        ParagraphPropertyReader.readParagraphContent(input, paraPr, runPr);
    }
}
