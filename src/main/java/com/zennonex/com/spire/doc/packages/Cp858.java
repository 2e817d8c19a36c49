/*
 * Passes code page number 858 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 858. */
public class Cp858 extends GenericCodec {

    public Cp858() {
        super(858);
    }
}
