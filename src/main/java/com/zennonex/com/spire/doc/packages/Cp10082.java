/*
 * Passes code page 10082 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 10082. */
public class Cp10082 extends GenericCodec {

    public Cp10082() {
        super(10082);
    }
}
