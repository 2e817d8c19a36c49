/*
 * Passes code page number 862 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 862. */
public class Cp862 extends GenericCodec {

    public Cp862() {
        super(862);
    }
}
