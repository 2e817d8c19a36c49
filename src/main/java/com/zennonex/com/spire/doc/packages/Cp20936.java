/*
 * Passes code page number 20936 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20936. */
public class Cp20936 extends GenericCodec {

    public Cp20936() {
        super(20936);
    }
}
