/*
 * Passes code page 20424 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20424. */
public class Cp20424 extends GenericCodec {

    public Cp20424() {
        super(20424);
    }
}
