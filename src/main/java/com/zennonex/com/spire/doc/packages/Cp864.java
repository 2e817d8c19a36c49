/*
 * Passes code page number 864 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 864. */
public class Cp864 extends GenericCodec {

    public Cp864() {
        super(864);
    }
}
