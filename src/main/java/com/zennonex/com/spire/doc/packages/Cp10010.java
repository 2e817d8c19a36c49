/*
 * Passes code page 10010 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10010. */
public class Cp10010 extends GenericCodec {

    public Cp10010() {
        super(10010);
    }
}
