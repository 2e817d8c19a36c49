package com.zennonex.com.spire.pdf;

import com.zennonex.com.spire.doc.packages.CrossReferenceTable;
import com.zennonex.com.spire.doc.packages.PdfArray;
import com.zennonex.com.spire.pdf.annotations.PdfAnnotation;
import com.zennonex.com.spire.pdf.annotations.PdfAnnotationCollection;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** A page of a PDF document, over its page dictionary. */
public class PdfPageBase {
    /** The document that owns the page's optional-content layers. */
    public final PdfDocumentBase layerOwner;

    private final PdfDocumentBase document;
    private final PdfDictionary dictionary;
    private PdfAnnotationCollection annotations;

    public PdfPageBase(PdfDocumentBase document, PdfDictionary dictionary) {
        this.document = document;
        // layerOwner is always the same document that getDocument gives.
        this.layerOwner = document;
        // A null dictionary becomes an empty one, so the getters below never read from null.
        this.dictionary = dictionary == null ? new PdfDictionary() : dictionary;
    }

    public PdfDocumentBase getDocument() {
        return document;
    }

    /** The rotation of the page, from the /Rotate entry of its dictionary. */
    public PdfPageRotateAngle getRotation() {
        // fromDegrees normalises the value: -90 gives Rotate_Angle_270, and 45 gives
        // Rotate_Angle_0.
        return PdfPageRotateAngle.fromDegrees(dictionary.getInt("Rotate"));
    }

    /** The annotations of the page, from the /Annots array of its dictionary. */
    public PdfAnnotationCollection getAnnotationsWidget() {
        // Read once and cached. Entries that do not resolve to a dictionary are skipped, so
        // indexes can differ from /Annots.
        if (annotations == null) {
            annotations = new PdfAnnotationCollection();
            Object annots = CrossReferenceTable.resolve(dictionary.get("Annots"));
            if (annots instanceof PdfArray) {
                PdfArray array = (PdfArray) annots;
                for (int i = 0; i < array.size(); i++) {
                    Object annotation = CrossReferenceTable.resolve(array.get(i));
                    if (annotation instanceof PdfDictionary) {
                        annotations.add(new PdfAnnotation((PdfDictionary) annotation));
                    }
                }
            }
        }
        return annotations;
    }
}
