/*
 * Passes code page number 28592 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 28592. */
public class Cp28592 extends GenericCodec {

    public Cp28592() {
        super(28592);
    }
}
