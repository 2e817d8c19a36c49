/*
 * Passes code page number 28603 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 28603. */
public class Cp28603 extends GenericCodec {

    public Cp28603() {
        super(28603);
    }
}
