package com.zennonex.com.spire.doc.packages;

/** The advance widths of the characters of a font. */
public abstract class AbstractWidthTable {

    /** The width of the character code. */
    public abstract int getWidth(int charCode);

    /** The widths as a PDF array (the /Widths entry of a font). */
    public abstract PdfArray toPdfArray();
}
