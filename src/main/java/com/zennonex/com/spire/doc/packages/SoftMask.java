package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** A soft-mask dictionary: the subtype (S) and the group XObject (G) the mask is drawn from. */
public class SoftMask extends PdfDictionary {

    public SoftMask() {
    }

    /** Whether the mask has a group to draw its values from. */
    public boolean isEnabled() {
        // G is resolved before the null test, so the mask counts as enabled only when G resolves
        // to an object.
        return CrossReferenceTable.resolve(get("G")) != null;
    }
}
