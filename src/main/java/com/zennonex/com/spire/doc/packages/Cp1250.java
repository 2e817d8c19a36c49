/*
 * Passes code page 1250 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1250. */
public class Cp1250 extends GenericCodec {

    public Cp1250() {
        super(1250);
    }
}
