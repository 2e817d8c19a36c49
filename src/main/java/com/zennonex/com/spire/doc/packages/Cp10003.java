/*
 * Passes code page 10003 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10003. */
public class Cp10003 extends GenericCodec {

    public Cp10003() {
        super(10003);
    }
}
