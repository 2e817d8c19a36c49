/*
 * Passes code page 10004 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10004. */
public class Cp10004 extends GenericCodec {

    public Cp10004() {
        super(10004);
    }
}
