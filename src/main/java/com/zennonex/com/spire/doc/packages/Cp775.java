/*
 * Passes code page number 775 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 775. */
public class Cp775 extends GenericCodec {

    public Cp775() {
        super(775);
    }
}
