/*
 * Passes code page number 500 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 500. */
public class Cp500 extends GenericCodec {

    public Cp500() {
        super(500);
    }
}
