package com.zennonex.com.spire.pdf.graphics;

/** The base of the fonts a PDF document draws text with. */
public abstract class PdfFontBase {
}
