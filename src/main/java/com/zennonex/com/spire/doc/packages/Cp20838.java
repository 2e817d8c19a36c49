/*
 * Passes code page 20838 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20838. */
public class Cp20838 extends GenericCodec {

    public Cp20838() {
        super(20838);
    }
}
