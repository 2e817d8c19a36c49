/*
 * Passes code page 20297 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20297. */
public class Cp20297 extends GenericCodec {

    public Cp20297() {
        super(20297);
    }
}
