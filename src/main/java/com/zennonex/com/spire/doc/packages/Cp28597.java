/*
 * Passes code page number 28597 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 28597. */
public class Cp28597 extends GenericCodec {

    public Cp28597() {
        super(28597);
    }
}
