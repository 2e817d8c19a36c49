/*
 * Passes code page number 850 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 850. */
public class Cp850 extends GenericCodec {

    public Cp850() {
        super(850);
    }
}
