package com.zennonex.com.spire.pdf;

/** A PDF document being created, with the conformance new documents are written to. */
public class PdfNewDocument extends PdfDocumentBase {
    /**
     * Fixed to None, so every new document reports no PDF/A conformance.
     */
    private static final PdfConformanceLevel CONFORMANCE_LEVEL = PdfConformanceLevel.None;

    public static PdfConformanceLevel getConformanceLevel() {
        return CONFORMANCE_LEVEL;
    }
}
