/*
 * Passes code page number 57005 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 57005. */
public class Cp57005 extends GenericCodec {

    public Cp57005() {
        super(57005);
    }
}
