/*
 * Passes code page 1141 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1141. */
public class Cp1141 extends GenericCodec {

    public Cp1141() {
        super(1141);
    }
}
