/*
 * Passes code page number 52936 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 52936. */
public class Cp52936 extends GenericCodec {

    public Cp52936() {
        super(52936);
    }
}
