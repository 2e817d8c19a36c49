/*
 * Passes code page 20833 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20833. */
public class Cp20833 extends GenericCodec {

    public Cp20833() {
        super(20833);
    }
}
