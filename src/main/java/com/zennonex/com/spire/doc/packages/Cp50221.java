/*
 * Passes code page number 50221 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 50221. */
public class Cp50221 extends GenericCodec {

    public Cp50221() {
        super(50221);
    }
}
