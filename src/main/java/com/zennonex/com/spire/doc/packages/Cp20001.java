/*
 * Passes code page 20001 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20001. */
public class Cp20001 extends GenericCodec {

    public Cp20001() {
        super(20001);
    }
}
