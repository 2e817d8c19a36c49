/*
 * A codec whose whole behaviour comes from the generic codec, fixed to one code page.
 */
package com.zennonex.com.spire.doc.packages;

/** ISO-8859-1 (code page 28591). */
public class Iso88591Codec extends GenericCodec {

    public Iso88591Codec() {
        super(28591);
    }
}
