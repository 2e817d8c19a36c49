/*
 * Passes code page number 50220 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 50220. */
public class Cp50220 extends GenericCodec {

    public Cp50220() {
        super(50220);
    }
}
