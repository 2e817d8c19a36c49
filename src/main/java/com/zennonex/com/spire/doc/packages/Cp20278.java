/*
 * Passes code page 20278 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20278. */
public class Cp20278 extends GenericCodec {

    public Cp20278() {
        super(20278);
    }
}
