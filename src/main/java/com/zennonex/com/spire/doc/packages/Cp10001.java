/*
 * Passes code page 10001 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10001. */
public class Cp10001 extends GenericCodec {

    public Cp10001() {
        super(10001);
    }
}
