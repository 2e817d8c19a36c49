/*
 * Passes code page number 20949 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20949. */
public class Cp20949 extends GenericCodec {

    public Cp20949() {
        super(20949);
    }
}
