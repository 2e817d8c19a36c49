/*
 * Passes code page number 950 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 950. */
public class Cp950 extends GenericCodec {

    public Cp950() {
        super(950);
    }
}
