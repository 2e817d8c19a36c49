/*
 * Passes code page number 57011 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 57011. */
public class Cp57011 extends GenericCodec {

    public Cp57011() {
        super(57011);
    }
}
