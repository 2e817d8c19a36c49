/*
 * Passes code page 1251 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1251. */
public class Cp1251 extends GenericCodec {

    public Cp1251() {
        super(1251);
    }
}
