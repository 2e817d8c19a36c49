/*
 * Passes code page 20273 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20273. */
public class Cp20273 extends GenericCodec {

    public Cp20273() {
        super(20273);
    }
}
