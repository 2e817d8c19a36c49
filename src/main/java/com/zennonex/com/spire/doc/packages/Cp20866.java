/*
 * Passes code page number 20866 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20866. */
public class Cp20866 extends GenericCodec {

    public Cp20866() {
        super(20866);
    }
}
