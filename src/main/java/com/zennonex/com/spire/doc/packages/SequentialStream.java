package com.zennonex.com.spire.doc.packages;

/** The stream an image file is read from. */
public class SequentialStream {

    /**
     * Held as given, not copied, so its position is shared with anyone else using the same stream.
     */
    private final SeekableStream stream;

    public SequentialStream(SeekableStream stream) {
        this.stream = stream;
    }

    public SeekableStream getStream() {
        return stream;
    }
}
