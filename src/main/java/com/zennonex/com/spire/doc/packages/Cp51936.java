/*
 * Passes code page number 51936 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 51936. */
public class Cp51936 extends GenericCodec {

    public Cp51936() {
        super(51936);
    }
}
