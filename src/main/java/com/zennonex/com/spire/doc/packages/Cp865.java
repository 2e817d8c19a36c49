/*
 * Passes code page number 865 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 865. */
public class Cp865 extends GenericCodec {

    public Cp865() {
        super(865);
    }
}
