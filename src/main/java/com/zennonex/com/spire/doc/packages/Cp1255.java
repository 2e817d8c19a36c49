/*
 * Passes code page 1255 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1255. */
public class Cp1255 extends GenericCodec {

    public Cp1255() {
        super(1255);
    }
}
