/*
 * Passes code page number 57006 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 57006. */
public class Cp57006 extends GenericCodec {

    public Cp57006() {
        super(57006);
    }
}
