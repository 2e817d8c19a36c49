/*
 * Passes code page number 708 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 708. */
public class Cp708 extends GenericCodec {

    public Cp708() {
        super(708);
    }
}
