/*
 * Passes code page number 29001 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 29001. */
public class Cp29001 extends GenericCodec {

    public Cp29001() {
        super(29001);
    }
}
