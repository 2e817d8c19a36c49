/*
 * Passes code page 10021 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10021. */
public class Cp10021 extends GenericCodec {

    public Cp10021() {
        super(10021);
    }
}
