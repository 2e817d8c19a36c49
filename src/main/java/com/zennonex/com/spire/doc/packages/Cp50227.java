/*
 * Passes code page number 50227 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 50227. */
public class Cp50227 extends GenericCodec {

    public Cp50227() {
        super(50227);
    }
}
