/*
 * Passes code page number 20924 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20924. */
public class Cp20924 extends GenericCodec {

    public Cp20924() {
        super(20924);
    }
}
