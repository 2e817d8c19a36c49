/*
 * Passes code page 1146 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1146. */
public class Cp1146 extends GenericCodec {

    public Cp1146() {
        super(1146);
    }
}
