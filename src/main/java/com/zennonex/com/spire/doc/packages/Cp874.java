/*
 * Passes code page number 874 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 874. */
public class Cp874 extends GenericCodec {

    public Cp874() {
        super(874);
    }
}
