/*
 * Passes code page 20002 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20002. */
public class Cp20002 extends GenericCodec {

    public Cp20002() {
        super(20002);
    }
}
