/*
 * Passes code page number 28605 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 28605. */
public class Cp28605 extends GenericCodec {

    public Cp28605() {
        super(28605);
    }
}
