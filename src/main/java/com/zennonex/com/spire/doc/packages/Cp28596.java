/*
 * Passes code page number 28596 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 28596. */
public class Cp28596 extends GenericCodec {

    public Cp28596() {
        super(28596);
    }
}
