/*
 * Passes code page number 866 to GenericCodec; adds no behaviour of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 866. */
public class Cp866 extends GenericCodec {

    public Cp866() {
        super(866);
    }
}
