/*
 * Passes code page 10006 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10006. */
public class Cp10006 extends GenericCodec {

    public Cp10006() {
        super(10006);
    }
}
