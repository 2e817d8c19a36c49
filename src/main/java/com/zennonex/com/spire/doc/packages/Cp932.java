/*
 * Passes code page number 932 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 932. */
public class Cp932 extends GenericCodec {

    public Cp932() {
        super(932);
    }
}
