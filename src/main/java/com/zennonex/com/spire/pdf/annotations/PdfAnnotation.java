package com.zennonex.com.spire.pdf.annotations;

import com.zennonex.com.spire.doc.packages.CrossReferenceTable;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** An annotation of a page, over its annotation dictionary. */
public class PdfAnnotation {
    private final PdfDictionary dictionary;

    public PdfAnnotation(PdfDictionary dictionary) {
        // Null is rejected here, so the methods below use the dictionary without checks.
        if (dictionary == null) {
            throw new IllegalArgumentException("dictionary");
        }
        this.dictionary = dictionary;
    }

    public PdfDictionary getDictionary() {
        return dictionary;
    }

    /**
     * Gives the annotation an appearance dictionary when it has none: a widget whose field keeps
     * the appearance in the parent field dictionary gets that one. The key is one the renderers hide.
     */
    public void setApDictionary() {
        // An appearance already present is kept as it is.
        if (dictionary.containsKey("")) {
            return;
        }
        Object parent = CrossReferenceTable.resolve(dictionary.get("Parent"));
        // Nothing changes when there is no parent dictionary or the parent has no appearance
        // either.
        if (parent instanceof PdfDictionary && ((PdfDictionary) parent).containsKey("")) {
            // The parent's entry is taken as stored, not resolved, so an indirect reference stays
            // a reference.
            Object appearance = ((PdfDictionary) parent).get("");
            dictionary.set("", appearance);
        }
    }
}
