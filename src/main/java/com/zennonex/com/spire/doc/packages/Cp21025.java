/*
 * Passes code page number 21025 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 21025. */
public class Cp21025 extends GenericCodec {

    public Cp21025() {
        super(21025);
    }
}
