/*
 * Passes code page number 54936 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 54936. */
public class Cp54936 extends GenericCodec {

    public Cp54936() {
        super(54936);
    }
}
