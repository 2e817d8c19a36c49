/*
 * Passes code page 20423 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20423. */
public class Cp20423 extends GenericCodec {

    public Cp20423() {
        super(20423);
    }
}
