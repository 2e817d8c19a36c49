/*
 * Passes code page 1254 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1254. */
public class Cp1254 extends GenericCodec {

    public Cp1254() {
        super(1254);
    }
}
