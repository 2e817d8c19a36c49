/*
 * Passes code page 1258 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1258. */
public class Cp1258 extends GenericCodec {

    public Cp1258() {
        super(1258);
    }
}
