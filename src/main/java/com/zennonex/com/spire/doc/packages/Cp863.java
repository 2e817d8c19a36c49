/*
 * Passes code page number 863 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 863. */
public class Cp863 extends GenericCodec {

    public Cp863() {
        super(863);
    }
}
