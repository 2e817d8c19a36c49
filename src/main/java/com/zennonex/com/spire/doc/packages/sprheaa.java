package com.zennonex.com.spire.doc.packages;

/** Reads an OpenDocument XML part element by element; see {@link sprkaaa}. */
public class sprheaa extends sprkaaa {

    public sprheaa(DataStream stream) {
        // All reading is done by the base reader on this stream.
        super(stream);
    }
}
