/*
 * Passes code page number 437 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 437. */
public class Cp437 extends GenericCodec {

    public Cp437() {
        super(437);
    }
}
