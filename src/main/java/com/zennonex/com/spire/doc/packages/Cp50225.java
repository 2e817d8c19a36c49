/*
 * Passes code page number 50225 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 50225. */
public class Cp50225 extends GenericCodec {

    public Cp50225() {
        super(50225);
    }
}
