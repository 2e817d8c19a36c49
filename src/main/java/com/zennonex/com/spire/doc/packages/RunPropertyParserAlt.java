package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.CharacterFormat;

/**
 * Reads run properties of a flat Word XML file. Its run property elements carry the same names
 * as those of a package part, so the reading is that of {@link RunPropertyParser}.
 */
public final class RunPropertyParserAlt {

    /**
     * Only static members, so there are no instances.
     */
    private RunPropertyParserAlt() {
    }

    /** Reads the children of a run properties element. */
    public static void readStart(DocumentReader input, CharacterFormat runPr) {
        // Delegating keeps flat files and package parts in step: any change to RunPropertyParser
        // applies to both.
        RunPropertyParser.parseRunProperties(input, runPr);
    }

    /** Reads one run property element. */
    public static void readOther(DocumentReader input, CharacterFormat runPr) {
        RunPropertyParser.applyProperty(input, runPr);
    }
}
