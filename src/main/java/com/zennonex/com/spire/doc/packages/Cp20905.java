/*
 * Passes code page number 20905 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20905. */
public class Cp20905 extends GenericCodec {

    public Cp20905() {
        super(20905);
    }
}
