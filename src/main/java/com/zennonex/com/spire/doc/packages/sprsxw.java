package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

/** Makes a document ready for the formats that need every section complete before they are written. */
public final class sprsxw {

    private sprsxw() {
    }

    /** Gives an empty document its section and each section its body. */
    public static void spr_____20420(Document doc) {
        // Done before writing, so no section reaches a writer without its body.
        doc.spr_____455();
    }
}
