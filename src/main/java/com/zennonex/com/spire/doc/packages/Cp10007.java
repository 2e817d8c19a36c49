/*
 * Passes code page 10007 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10007. */
public class Cp10007 extends GenericCodec {

    public Cp10007() {
        super(10007);
    }
}
