package com.zennonex.com.spire.pdf.fields;

/** The border styles of an annotation, as the /S entry of a border style dictionary names them. */
public enum PdfBorderStyle {
    /**
     * Declaration order fixes ordinal(), so reordering changes any stored ordinals.
     */
    Solid,
    Dashed,
    Beveled,
    Inset,
    Underline
}
