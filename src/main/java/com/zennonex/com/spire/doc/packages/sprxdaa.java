package com.zennonex.com.spire.doc.packages;

/** Parses the enumerated values of the math properties. */
public final class sprxdaa {
    // the parsers match on each keyword's position in this table
    private static final KeywordTable keywords = new KeywordTable(
            "centerGroup", "left", "right", "center", "subSup", "undOvr");

    private sprxdaa() {
    }

    /** The justification of equations: 0 centred as a group (the default), 1 left, 2 right, 3 centred. */
    public static int spr_____23374(String value) {
        int index = keywords.indexOf(value);
        // Indexes 1 to 3 are left, right and center. Anything else, unknown text included, gives
        // 0.
        return index >= 1 && index <= 3 ? index : 0;
    }

    /** Where limits go: 0 as subscript and superscript, 1 under and over the operator (the default). */
    public static int spr_____23398(String value) {
        // Only subSup, at index 4, gives 0; undOvr and unknown text give 1.
        return keywords.indexOf(value) == 4 ? 0 : 1;
    }
}
