/*
 * Passes code page 1047 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1047. */
public class Cp1047 extends GenericCodec {

    public Cp1047() {
        super(1047);
    }
}
