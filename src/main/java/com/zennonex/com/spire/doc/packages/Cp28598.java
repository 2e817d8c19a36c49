/*
 * Passes code page number 28598 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 28598. */
public class Cp28598 extends GenericCodec {

    public Cp28598() {
        super(28598);
    }
}
