/*
 * Passes code page number 28593 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 28593. */
public class Cp28593 extends GenericCodec {

    public Cp28593() {
        super(28593);
    }
}
