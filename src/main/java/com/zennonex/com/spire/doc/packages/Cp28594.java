/*
 * Passes code page number 28594 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 28594. */
public class Cp28594 extends GenericCodec {

    public Cp28594() {
        super(28594);
    }
}
