/*
 * Passes code page number 869 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 869. */
public class Cp869 extends GenericCodec {

    public Cp869() {
        super(869);
    }
}
