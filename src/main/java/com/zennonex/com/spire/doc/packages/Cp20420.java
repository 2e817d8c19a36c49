/*
 * Passes code page 20420 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20420. */
public class Cp20420 extends GenericCodec {

    public Cp20420() {
        super(20420);
    }
}
