/*
 * Passes code page 20290 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20290. */
public class Cp20290 extends GenericCodec {

    public Cp20290() {
        super(20290);
    }
}
