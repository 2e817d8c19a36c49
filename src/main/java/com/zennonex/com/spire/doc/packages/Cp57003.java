/*
 * Passes code page number 57003 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 57003. */
public class Cp57003 extends GenericCodec {

    public Cp57003() {
        super(57003);
    }
}
