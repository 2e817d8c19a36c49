/*
 * Passes code page 20004 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20004. */
public class Cp20004 extends GenericCodec {

    public Cp20004() {
        super(20004);
    }
}
