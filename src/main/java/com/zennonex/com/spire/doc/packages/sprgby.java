package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

/** Makes the helpers of the document save visitor. */
public final class sprgby {

    private sprgby() {
    }

    /** The store of the shapes written by the save. */
    public static sprlfa spr_____9963(spricba saveInfo, int flags, sprejw visitor) {
        // Each call makes a new store.
        return new sprlfa();
    }

    /** The helper that gathers the equations of the document. */
    public static sprjfw spr_____9962(Document doc, spricba.Options options) {
        // The helper is given the document and the options of this save.
        return new sprjfw(doc, options);
    }
}
