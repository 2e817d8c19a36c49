/*
 * Passes code page number 51949 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 51949. */
public class Cp51949 extends GenericCodec {

    public Cp51949() {
        super(51949);
    }
}
