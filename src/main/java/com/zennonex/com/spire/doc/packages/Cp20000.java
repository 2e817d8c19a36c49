/*
 * Passes code page 20000 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20000. */
public class Cp20000 extends GenericCodec {

    public Cp20000() {
        super(20000);
    }
}
