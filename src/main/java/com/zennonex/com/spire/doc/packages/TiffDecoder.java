package com.zennonex.com.spire.doc.packages;

/** Reads the frames of a TIFF file. */
public class TiffDecoder {
    private SeekableStream stream;
    private ImageDocument document;

    /** Reads the file from the stream. */
    public void load(SeekableStream stream) {
        this.stream = stream;
        // The stream is kept so that close can release it.
        this.document = TiffReader.load(stream);
    }

    /** The first frame of the file. */
    public ImageFrame getFirstFrame() {
        // load must run first, and a document with no frames throws.
        return document.getFrames()[0];
    }

    /** Releases the stream of the file. */
    public void close() {
        if (stream != null) {
            stream.close();
        }
    }
}
