/*
 * Passes code page number 870 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 870. */
public class Cp870 extends GenericCodec {

    public Cp870() {
        super(870);
    }
}
