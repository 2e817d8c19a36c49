/*
 * Passes code page 20285 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20285. */
public class Cp20285 extends GenericCodec {

    public Cp20285() {
        super(20285);
    }
}
