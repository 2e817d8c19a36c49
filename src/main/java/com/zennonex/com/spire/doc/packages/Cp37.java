/*
 * Passes code page number 37 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 37. */
public class Cp37 extends GenericCodec {

    public Cp37() {
        super(37);
    }
}
