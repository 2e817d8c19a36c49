/*
 * Passes code page 20105 to GenericCodec and adds no behavior of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** Code page 20105. */
public class Cp20105 extends GenericCodec {

    public Cp20105() {
        super(20105);
    }
}
