/*
 * Forwards reads, seeks and position changes to the wrapped stream, so this view and its source
 * share one position. Any attempt to change the length or write throws
 * UnsupportedOperationException, and flush does nothing.
 */
package com.zennonex.com.spire.doc.packages;

/** A read-only view of another stream, such as that of a compound file entry. */
public class EntryStream extends sprxif {
    private final SeekableStream source;

    public EntryStream(SeekableStream source) {
        this.source = source;
        // Rewinds the source on construction, so the view begins at byte 0 whatever position the
        // source was left at.
        source.setPosition(0);
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public long getLength() {
        return source.getLength();
    }

    @Override
    public void setLength(long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getPosition() {
        return source.getPosition();
    }

    @Override
    public void setPosition(long value) {
        source.setPosition(value);
    }

    @Override
    public long seek(long offset, int origin) {
        return source.seek(offset, origin);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        // Returns whatever count the source reports, so a short read or an end-of-stream result
        // passes through unchanged.
        return source.read(buffer, offset, count);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void flush() {
    }
}
