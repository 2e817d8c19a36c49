/*
 * Passes code page 10081 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10081. */
public class Cp10081 extends GenericCodec {

    public Cp10081() {
        super(10081);
    }
}
