package com.zennonex.com.spire.doc.packages;

/** The base of the JBIG2 segment readers: the segment data and the decoders that read it. */
public abstract class ImageReader {

    /** The segment data. */
    protected final ReaderSource input;
    /** The segment header: its size is the length of the segment data. */
    protected final ReaderSource settings;
    /** The arithmetic decoder over the segment data. */
    protected final ArithmeticDecoder signBitCount;
    /** The data that generic regions read their coded bytes from. */
    protected final ReaderSource scaleBound;
    /** Decodes MMR-coded generic regions. */
    protected final MmrDecoder decimalScale;

    protected ImageReader(ReaderSource source) {
        // input, settings and scaleBound are one object, and both decoders are built over that
        // same source.
        this.input = source;
        this.settings = source;
        this.scaleBound = source;
        this.signBitCount = new ArithmeticDecoder(source);
        this.decimalScale = new MmrDecoder(source);
    }

    /** Reads the segment data. */
    public abstract void readBody();
}
