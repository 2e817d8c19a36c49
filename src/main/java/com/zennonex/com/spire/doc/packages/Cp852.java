/*
 * Passes code page number 852 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 852. */
public class Cp852 extends GenericCodec {

    public Cp852() {
        super(852);
    }
}
