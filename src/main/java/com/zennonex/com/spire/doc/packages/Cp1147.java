/*
 * Passes code page 1147 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1147. */
public class Cp1147 extends GenericCodec {

    public Cp1147() {
        super(1147);
    }
}
