/*
 * Passes code page 1252 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1252. */
public class Cp1252 extends GenericCodec {

    public Cp1252() {
        super(1252);
    }
}
