/*
 * Passes code page 1149 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1149. */
public class Cp1149 extends GenericCodec {

    public Cp1149() {
        super(1149);
    }
}
