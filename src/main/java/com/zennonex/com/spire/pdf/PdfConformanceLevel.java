package com.zennonex.com.spire.pdf;

/** The PDF/A conformance a new document is written to. */
public enum PdfConformanceLevel {
    /**
     * None means no PDF/A conformance level is claimed.
     */
    None,
    Pdf_A_1_B
}
