/*
 * Passes code page 10079 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10079. */
public class Cp10079 extends GenericCodec {

    public Cp10079() {
        super(10079);
    }
}
