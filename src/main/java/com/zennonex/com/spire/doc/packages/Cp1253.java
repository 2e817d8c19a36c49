/*
 * Passes code page 1253 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1253. */
public class Cp1253 extends GenericCodec {

    public Cp1253() {
        super(1253);
    }
}
