/*
 * Passes code page number 860 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 860. */
public class Cp860 extends GenericCodec {

    public Cp860() {
        super(860);
    }
}
