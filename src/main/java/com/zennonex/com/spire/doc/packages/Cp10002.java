/*
 * Passes code page 10002 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10002. */
public class Cp10002 extends GenericCodec {

    public Cp10002() {
        super(10002);
    }
}
