package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** A shading dictionary of the page renderer (the sh operator or a shading pattern) in its colour space. */
public class sprhwh {
    private final ShadingPainter painter;

    /**
     * @param shading the shading dictionary
     * @param colorSpace its colour space; null for DeviceRGB
     * @param isOperator true for the sh operator, false for the shading of a pattern
     */
    public sprhwh(PdfDictionary shading, sprkyh colorSpace, boolean isOperator) {
        // The painter is built once here and used by both brush methods.
        this.painter = new ShadingPainter(null, shading, colorSpace);
    }

    /** The brush that paints the shading for the sh operator, on the device it is made for. */
    public sprbpf spr___21161(Object device) {
        // The paint is fully opaque (255) and uses the identity transform.
        return new sprbpf(painter.getPaint(255), new sprraw());
    }

    /** The brush of a shading pattern with its Matrix (pattern space to the default space), when it has one. */
    public sprbpv spr___21162(sprsi matrix) {
        Object resolved = CrossReferenceTable.resolve(matrix);
        sprraw transform = new sprraw();
        // With no array, or an array of fewer than six numbers, the identity transform stays.
        if (resolved instanceof PdfArray && ((PdfArray) resolved).size() >= 6) {
            float[] m = ((PdfArray) resolved).toFloatArray();
            // These are the six numbers a b c d e f of a PDF matrix, in that order.
            transform = new sprraw(m[0], m[1], m[2], m[3], m[4], m[5]);
        }
        return new sprbpf(painter.getPaint(255), transform);
    }
}
