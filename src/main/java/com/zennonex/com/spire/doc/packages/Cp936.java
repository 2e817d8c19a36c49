/*
 * Passes code page number 936 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 936. */
public class Cp936 extends GenericCodec {

    public Cp936() {
        super(936);
    }
}
