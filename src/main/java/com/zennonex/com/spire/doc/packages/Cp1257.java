/*
 * Passes code page 1257 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1257. */
public class Cp1257 extends GenericCodec {

    public Cp1257() {
        super(1257);
    }
}
