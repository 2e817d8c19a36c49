/*
 * Passes code page number 20932 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20932. */
public class Cp20932 extends GenericCodec {

    public Cp20932() {
        super(20932);
    }
}
