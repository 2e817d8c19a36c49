/*
 * Passes code page number 57009 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 57009. */
public class Cp57009 extends GenericCodec {

    public Cp57009() {
        super(57009);
    }
}
