/*
 * Passes code page 20261 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20261. */
public class Cp20261 extends GenericCodec {

    public Cp20261() {
        super(20261);
    }
}
