/*
 * Passes code page 1361 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1361. */
public class Cp1361 extends GenericCodec {

    public Cp1361() {
        super(1361);
    }
}
