/*
 * Passes code page number 21866 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 21866. */
public class Cp21866 extends GenericCodec {

    public Cp21866() {
        super(21866);
    }
}
