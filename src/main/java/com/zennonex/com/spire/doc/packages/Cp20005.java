/*
 * Passes code page 20005 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20005. */
public class Cp20005 extends GenericCodec {

    public Cp20005() {
        super(20005);
    }
}
