package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.CharacterFormat;

/** Reads a group of run properties held inside paragraph properties. */
public final class RunReader {

    private RunReader() {
    }

    /** Reads the children of the current element as run properties into runPr. */
    public static void read(DocumentReader input, CharacterFormat runPr) {
        // The group is read exactly as a run's own properties are.
        RunPropertyParser.parseRunProperties(input, runPr);
    }
}
