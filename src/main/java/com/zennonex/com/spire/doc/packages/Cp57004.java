/*
 * Passes code page number 57004 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 57004. */
public class Cp57004 extends GenericCodec {

    public Cp57004() {
        super(57004);
    }
}
