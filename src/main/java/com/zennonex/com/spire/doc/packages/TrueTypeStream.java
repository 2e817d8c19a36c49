package com.zennonex.com.spire.doc.packages;

/** A TrueType program read from a stream, for a TrueType font to parse. */
public class TrueTypeStream extends FontStream {

    private final int mode;

    /**
     * @param source the stream holding the program, read from its start
     * @param mode how the font reads the stream (one of the font's stream modes)
     */
    public TrueTypeStream(ByteStream source, int mode) {
        // The program bytes are taken from the source once, when the stream is built.
        super(source.toByteArray());
        this.mode = mode;
    }
}
