/*
 * Passes code page 10017 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10017. */
public class Cp10017 extends GenericCodec {

    public Cp10017() {
        super(10017);
    }
}
