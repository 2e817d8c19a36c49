/*
 * Passes code page 20280 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20280. */
public class Cp20280 extends GenericCodec {

    public Cp20280() {
        super(20280);
    }
}
