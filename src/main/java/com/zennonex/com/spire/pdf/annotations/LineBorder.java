/*
 * Reads an annotation's border style once, at construction: it resolves the border style entry of
 * the annotation dictionary, reads its /S name and maps that name to a PdfBorderStyle, which the
 * getter then hands back unchanged.
 */
package com.zennonex.com.spire.pdf.annotations;

import com.zennonex.com.spire.doc.packages.CrossReferenceTable;
import com.zennonex.com.spire.pdf.fields.PdfBorderStyle;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

/** The border of an annotation, as its border style dictionary (a key the renderers hide) gives it. */
public class LineBorder {
    private final PdfBorderStyle borderStyle;

    public LineBorder(PdfDictionary annotationDictionary) {
        // Solid stays when the dictionary is null, the entry is missing or not a dictionary, or /S
        // is not a name.
        PdfBorderStyle style = PdfBorderStyle.Solid;
        Object bs = annotationDictionary == null ? null : CrossReferenceTable.resolve(annotationDictionary.get(""));
        if (bs instanceof PdfDictionary) {
            Object s = CrossReferenceTable.resolve(((PdfDictionary) bs).get("S"));
            if (s instanceof PdfName) {
                style = styleOf(((PdfName) s).getValue());
            }
        }
        this.borderStyle = style;
    }

    /**
     * The match is case-sensitive, so any other name, "S" included, gives Solid.
     */
    private static PdfBorderStyle styleOf(String name) {
        switch (name) {
            case "D":
                return PdfBorderStyle.Dashed;
            case "B":
                return PdfBorderStyle.Beveled;
            case "I":
                return PdfBorderStyle.Inset;
            case "U":
                return PdfBorderStyle.Underline;
            default:
                return PdfBorderStyle.Solid;
        }
    }

    public PdfBorderStyle getBorderStyle() {
        return borderStyle;
    }
}
