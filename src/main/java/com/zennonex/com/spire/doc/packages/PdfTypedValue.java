package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfName;

/** A name value of an inline image entry, with the way it is to be written. */
public class PdfTypedValue extends PdfName {

    private final String mode;

    public PdfTypedValue(String value, String mode) {
        // The name text goes to PdfName; the mode is kept alongside it.
        super(value);
        this.mode = mode;
    }
}
