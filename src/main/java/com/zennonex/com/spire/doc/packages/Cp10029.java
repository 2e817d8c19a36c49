/*
 * Passes code page 10029 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10029. */
public class Cp10029 extends GenericCodec {

    public Cp10029() {
        super(10029);
    }
}
