/*
 * Passes code page 10005 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10005. */
public class Cp10005 extends GenericCodec {

    public Cp10005() {
        super(10005);
    }
}
