/*
 * Passes code page number 28595 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 28595. */
public class Cp28595 extends GenericCodec {

    public Cp28595() {
        super(28595);
    }
}
