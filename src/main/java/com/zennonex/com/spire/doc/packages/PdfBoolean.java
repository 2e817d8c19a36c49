package com.zennonex.com.spire.doc.packages;

/** A PDF boolean object; {@link PdfBooleanValue} is the one the parser and writers make. */
public abstract class PdfBoolean extends PdfObject {

    public abstract boolean getValue();

    /**
     * Same value as getValue.
     */
    public boolean booleanValue() {
        return getValue();
    }
}
