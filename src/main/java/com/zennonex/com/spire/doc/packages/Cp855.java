/*
 * Passes code page number 855 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 855. */
public class Cp855 extends GenericCodec {

    public Cp855() {
        super(855);
    }
}
