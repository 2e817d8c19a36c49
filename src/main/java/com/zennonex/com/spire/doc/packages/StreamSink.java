package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/** Writes a transform result into a stream of a package, replacing what the stream held. */
public class StreamSink implements IWritable {

    private final Stream target;

    /**
     * @param target the stream written, emptied first when it can seek
     * @param streams the streams of the package the target belongs to
     */
    public StreamSink(Stream target, Dictionary<String, Stream> streams) {
        this.target = target;
        // A target that cannot both seek and write is not emptied first.
        if (target.canSeek() && target.canWrite()) {
            // The length is cut before the position returns to 0.
            target.setLength(0);
            target.setPosition(0);
        }
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        target.write(data, offset, count);
    }

    @Override
    public void flush() {
        target.flush();
    }
}
