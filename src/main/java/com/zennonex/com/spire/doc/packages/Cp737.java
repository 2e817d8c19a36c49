/*
 * Passes code page number 737 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 737. */
public class Cp737 extends GenericCodec {

    public Cp737() {
        super(737);
    }
}
