/*
 * Passes code page 20108 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20108. */
public class Cp20108 extends GenericCodec {

    public Cp20108() {
        super(20108);
    }
}
