/*
 * Passes code page number 720 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 720. */
public class Cp720 extends GenericCodec {

    public Cp720() {
        super(720);
    }
}
