/*
 * Passes code page number 861 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 861. */
public class Cp861 extends GenericCodec {

    public Cp861() {
        super(861);
    }
}
