/*
 * Passes code page 20003 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20003. */
public class Cp20003 extends GenericCodec {

    public Cp20003() {
        super(20003);
    }
}
