/*
 * Passes code page 1144 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1144. */
public class Cp1144 extends GenericCodec {

    public Cp1144() {
        super(1144);
    }
}
