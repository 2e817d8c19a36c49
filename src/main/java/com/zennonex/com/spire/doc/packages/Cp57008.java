/*
 * Passes code page number 57008 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 57008. */
public class Cp57008 extends GenericCodec {

    public Cp57008() {
        super(57008);
    }
}
