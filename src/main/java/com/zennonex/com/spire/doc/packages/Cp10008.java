/*
 * Passes code page 10008 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10008. */
public class Cp10008 extends GenericCodec {

    public Cp10008() {
        super(10008);
    }
}
