/*
 * Passes code page 10000 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10000. */
public class Cp10000 extends GenericCodec {

    public Cp10000() {
        super(10000);
    }
}
