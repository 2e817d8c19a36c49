/*
 * Passes code page 1026 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1026. */
public class Cp1026 extends GenericCodec {

    public Cp1026() {
        super(1026);
    }
}
