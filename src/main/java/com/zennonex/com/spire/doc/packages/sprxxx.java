package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

/** Checks made before a document is saved. */
public final class sprxxx {

    private sprxxx() {
    }

    /** True when the document names no font files of its own, so its fonts need no further check. */
    public static boolean spr_____23821(Document doc) {
        // An empty list gives true; any private font path gives false.
        return doc.getPrivateFontPaths().isEmpty();
    }
}
