/*
 * Passes code page number 875 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 875. */
public class Cp875 extends GenericCodec {

    public Cp875() {
        super(875);
    }
}
