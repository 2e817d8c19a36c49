/*
 * Passes code page number 857 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 857. */
public class Cp857 extends GenericCodec {

    public Cp857() {
        super(857);
    }
}
