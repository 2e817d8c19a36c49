package com.zennonex.com.spire.doc.packages;

/** The type of decimal values: the xs:decimal schema type and its runtime type token. */
public class DecimalType {

    /**
     * Holds no state, so all instances behave alike.
     */
    public DecimalType() {
    }
}
