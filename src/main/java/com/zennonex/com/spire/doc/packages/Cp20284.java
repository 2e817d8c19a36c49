/*
 * Passes code page 20284 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20284. */
public class Cp20284 extends GenericCodec {

    public Cp20284() {
        super(20284);
    }
}
