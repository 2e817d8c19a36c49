/*
 * Passes code page 20269 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20269. */
public class Cp20269 extends GenericCodec {

    public Cp20269() {
        super(20269);
    }
}
