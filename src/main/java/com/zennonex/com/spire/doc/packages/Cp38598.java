/*
 * Passes code page number 38598 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 38598. */
public class Cp38598 extends GenericCodec {

    public Cp38598() {
        super(38598);
    }
}
