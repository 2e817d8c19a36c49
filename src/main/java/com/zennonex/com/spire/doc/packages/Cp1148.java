/*
 * Passes code page 1148 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1148. */
public class Cp1148 extends GenericCodec {

    public Cp1148() {
        super(1148);
    }
}
