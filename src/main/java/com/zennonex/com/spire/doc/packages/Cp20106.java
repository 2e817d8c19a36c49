/*
 * Passes code page 20106 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20106. */
public class Cp20106 extends GenericCodec {

    public Cp20106() {
        super(20106);
    }
}
