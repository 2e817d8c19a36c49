package com.zennonex.com.spire.doc.packages;

/** US-ASCII (code page 20127); other chars and bytes become question marks. */
public class Utf7Codec extends GenericCodec {

    public Utf7Codec() {
        // All behaviour comes from GenericCodec with code page 20127.
        super(20127);
    }
}
