/*
 * Passes code page 1143 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1143. */
public class Cp1143 extends GenericCodec {

    public Cp1143() {
        super(1143);
    }
}
