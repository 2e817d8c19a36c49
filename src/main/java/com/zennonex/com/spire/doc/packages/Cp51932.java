/*
 * Passes code page number 51932 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 51932. */
public class Cp51932 extends GenericCodec {

    public Cp51932() {
        super(51932);
    }
}
