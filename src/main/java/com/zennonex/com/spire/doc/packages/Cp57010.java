/*
 * Passes code page number 57010 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 57010. */
public class Cp57010 extends GenericCodec {

    public Cp57010() {
        super(57010);
    }
}
