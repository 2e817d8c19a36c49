/*
 * Passes code page number 949 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 949. */
public class Cp949 extends GenericCodec {

    public Cp949() {
        super(949);
    }
}
