/*
 * Passes code page 1140 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1140. */
public class Cp1140 extends GenericCodec {

    public Cp1140() {
        super(1140);
    }
}
