/*
 * Passes code page number 50222 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 50222. */
public class Cp50222 extends GenericCodec {

    public Cp50222() {
        super(50222);
    }
}
