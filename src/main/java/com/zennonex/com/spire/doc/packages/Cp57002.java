/*
 * Passes code page number 57002 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 57002. */
public class Cp57002 extends GenericCodec {

    public Cp57002() {
        super(57002);
    }
}
