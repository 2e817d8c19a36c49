package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

/** The entries of a group dictionary of a form XObject (a transparency group). */
public class GroupAttributes {

    private final PdfDictionary dictionary;

    public GroupAttributes(PdfDictionary dictionary) {
        // A null dictionary reads as an empty one, so every getter gives its default instead of
        // failing.
        this.dictionary = dictionary == null ? new PdfDictionary() : dictionary;
    }

    /** The group subtype (S), such as Transparency; empty when there is none. */
    public String getSubtype() {
        // An indirect reference is resolved before the type is checked.
        PdfName subtype = Casts.cast(CrossReferenceTable.resolve(dictionary.get("S")), PdfName.class);
        return subtype == null ? "" : subtype.getValue();
    }

    /** Same as {@link #getSubtype()}. */
    public String getFlags() {
        return getSubtype();
    }

    /** Whether the group is isolated (I). */
    public boolean isIsolated() {
        return flag("I");
    }

    /**
     * Whether the group is a knockout group (K): each object is composited with the group's initial
     * backdrop, so the group is drawn through its own mask.
     */
    public boolean hasSoftMask() {
        return flag("K");
    }

    /** The group colour space (CS), or null when the group has none. */
    public GroupColorSpace getColorSpace() {
        // Any resolved value is wrapped, whatever its type; only a missing one gives null.
        Object value = CrossReferenceTable.resolve(dictionary.get("CS"));
        return value == null ? null : new GroupColorSpace(value);
    }

    private boolean flag(String key) {
        // A flag is true only when it resolves to a boolean whose value is true; anything else
        // reads as false.
        PdfBoolean value = Casts.cast(CrossReferenceTable.resolve(dictionary.get(key)), PdfBoolean.class);
        return value != null && value.getValue();
    }
}
