/*
 * Holds one fixed boolean; getValue returns it and toString writes the PDF keyword true or false.
 */
package com.zennonex.com.spire.doc.packages;

/** A PDF boolean object: true or false. */
public class PdfBooleanValue extends PdfBoolean {

    private final boolean value;

    public PdfBooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value ? "true" : "false";
    }
}
