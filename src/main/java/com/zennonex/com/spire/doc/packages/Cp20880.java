/*
 * Passes code page number 20880 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20880. */
public class Cp20880 extends GenericCodec {

    public Cp20880() {
        super(20880);
    }
}
