/*
 * Passes code page number 28599 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 28599. */
public class Cp28599 extends GenericCodec {

    public Cp28599() {
        super(28599);
    }
}
