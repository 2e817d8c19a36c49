/*
 * Passes code page number 57007 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 57007. */
public class Cp57007 extends GenericCodec {

    public Cp57007() {
        super(57007);
    }
}
