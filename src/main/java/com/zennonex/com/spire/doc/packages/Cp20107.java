/*
 * Passes code page 20107 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20107. */
public class Cp20107 extends GenericCodec {

    public Cp20107() {
        super(20107);
    }
}
