/*
 * Passes code page 1145 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 1145. */
public class Cp1145 extends GenericCodec {

    public Cp1145() {
        super(1145);
    }
}
