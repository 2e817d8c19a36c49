/*
 * Passes code page 1256 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1256. */
public class Cp1256 extends GenericCodec {

    public Cp1256() {
        super(1256);
    }
}
