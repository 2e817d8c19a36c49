package com.zennonex.com.spire.doc.packages;

/** Code page 20871, on the project's own table. */
public class Cp20871 extends CodePage20871Codec {

    /**
     * Passes no number, unlike its siblings; the table comes from CodePage20871Codec.
     */
    public Cp20871() {
        super();
    }
}
