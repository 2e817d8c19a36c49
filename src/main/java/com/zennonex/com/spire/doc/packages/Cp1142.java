/*
 * Passes code page 1142 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1142. */
public class Cp1142 extends GenericCodec {

    public Cp1142() {
        super(1142);
    }
}
