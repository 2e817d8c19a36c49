/*
 * Passes code page 20277 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20277. */
public class Cp20277 extends GenericCodec {

    public Cp20277() {
        super(20277);
    }
}
